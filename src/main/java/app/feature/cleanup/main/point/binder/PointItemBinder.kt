package app.feature.cleanup.main.point.binder

/** The point list's row binder: the cleanup item adapter, which binds a point (ContentType) to cleanup_item_point. */
typealias PointItemBinder = app.cleanup.adapter.CleanupItemAdapter
