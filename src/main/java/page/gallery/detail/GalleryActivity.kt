package page.gallery.detail

/** The gallery page under the name its close and album listeners import. */
typealias GalleryActivity = gallery.main.ui.GalleryActivity
