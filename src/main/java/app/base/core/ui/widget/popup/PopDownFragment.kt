package app.base.core.ui.widget.popup

/** The pop-down dialogs' defaults. */
object PopDownFragment {
    /** No title resource. */
    @JvmStatic
    fun getDefaultTitleRes(): Int = 0
}
