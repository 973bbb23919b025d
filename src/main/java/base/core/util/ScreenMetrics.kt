package base.core.util

import android.view.WindowManager
import cn.app.main.R

/** The window settings of the reward dialogs: a full-screen transparent dialog that dims what is behind it. */
object ScreenMetrics {
    @JvmStatic
    fun dialogTheme(): Int = R.style.DialogFullScreen

    @JvmStatic
    fun dialogWindowFlags(): Int = WindowManager.LayoutParams.FLAG_DIM_BEHIND
}
