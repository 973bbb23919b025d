package app.feature.data.entity

/** A point of the point page: a menu entry, whose type names it. */
typealias PointEntity = app.config2.ContentType
