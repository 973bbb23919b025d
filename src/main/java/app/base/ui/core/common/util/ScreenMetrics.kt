package app.base.ui.core.common.util

import android.content.res.Resources
import base.util.ScreenUtils

/** The screen's heights that the console page sizes its sheet by. */
object ScreenMetrics {

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.screenHeight()

    /** The screen's height less the status bar's. */
    @JvmStatic
    fun usableHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id > 0) resources.getDimensionPixelSize(id) else 0
        return screenHeight() - statusBar
    }
}
