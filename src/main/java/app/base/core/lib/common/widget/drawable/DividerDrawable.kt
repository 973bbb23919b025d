package app.base.core.lib.common.widget.drawable

/** The list divider drawable under the name the junk lists import. */
typealias DividerDrawable = app.core.common.lib.base.widget.drawable.DividerDrawable
