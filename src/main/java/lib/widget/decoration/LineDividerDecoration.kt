package lib.widget.decoration

/** A divider line between list rows (context, orientation): AndroidX's DividerItemDecoration. */
typealias LineDividerDecoration = androidx.recyclerview.widget.DividerItemDecoration
