package app.core.common.ui.kit.runtime

import android.content.res.Resources

object ScreenMetrics {

    /** The screen's width in pixels. */
    @JvmStatic
    fun getWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
