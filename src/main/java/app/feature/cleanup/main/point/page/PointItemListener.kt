package app.feature.cleanup.main.point.page

/** The point rows' click listener: the point menu's click listener, over the point page. */
typealias PointItemListener = app.cleanup.point.menu.PointMenuClickListener
