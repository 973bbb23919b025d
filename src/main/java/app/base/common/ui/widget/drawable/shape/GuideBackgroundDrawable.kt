package app.base.common.ui.widget.drawable.shape

/** The guide dialog's background: the dialogs' background drawable of one colour. */
typealias GuideBackgroundDrawable = app.base.lib.core.common.drawable.shape.RoundedBackgroundDrawable
