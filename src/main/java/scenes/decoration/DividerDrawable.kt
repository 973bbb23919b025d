package scenes.decoration

/** The list divider of the given size: [app.core.common.lib.base.widget.drawable.DividerDrawable]. */
typealias DividerDrawable = app.core.common.lib.base.widget.drawable.DividerDrawable
