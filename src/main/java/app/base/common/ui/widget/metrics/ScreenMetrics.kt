package app.base.common.ui.widget.metrics

import androidx.fragment.app.DialogFragment

/** The guide dialog's window: no title, in the full-screen dialog theme of the app's other dialogs. */
object ScreenMetrics {
    @JvmStatic
    fun dialogStyle(): Int = DialogFragment.STYLE_NO_TITLE

    @JvmStatic
    fun dialogTheme(): Int = base.core.util.ScreenMetrics.dialogTheme()
}
