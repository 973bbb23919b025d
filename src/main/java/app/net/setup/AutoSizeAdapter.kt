/*
 * Before each AutoSize adaptation, refreshes the stored screen width and height from the activity.
 * It then picks a 360x640 dp design for portrait or a 640x360 dp design for landscape, so scaling
 * matches the current orientation. Nothing is done after adaptation.
 */
package app.net.setup

import android.app.Activity
import android.content.res.Configuration

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AutoSizeAdapter : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // Read again on every call because rotation swaps width and height.
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]

        //let design size depend on orientation
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //horizontal
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
        }

    }

    override fun onAdaptAfter(target: Any?, activity: Activity) {

    }
}
