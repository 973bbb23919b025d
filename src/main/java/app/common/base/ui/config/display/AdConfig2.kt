package app.common.base.ui.config.display

import app.base.common.ui.widget.metrics.ScreenMetrics

/** The preview dialog's window style and theme: those of the package's guide dialog (ScreenMetrics). */
object AdConfig2 {
    @JvmStatic
    fun layoutId(): Int = ScreenMetrics.dialogStyle()

    @JvmStatic
    fun titleResId(): Int = ScreenMetrics.dialogTheme()
}
