package app.feature.gallery.db

/** The gallery database's DAO of recycle-bin records (generated as app.cache.dao2.PageDao_Impl). */
typealias GalleryDao = app.cache.dao2.CacheRecordDao
