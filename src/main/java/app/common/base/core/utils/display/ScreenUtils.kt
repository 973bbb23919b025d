package app.common.base.core.utils.display

import android.content.res.Resources

object ScreenUtils {

    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
