package app.common.base.core.kit.widget.drawable

/** The list divider drawable under the name the recycle bin page imports. */
typealias DividerDrawable = app.core.common.lib.base.widget.drawable.DividerDrawable
