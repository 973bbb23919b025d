package ui.gallery.page

/** The gallery page under the name its removal callbacks import. */
typealias GalleryPage = gallery.main.ui.GalleryActivity
