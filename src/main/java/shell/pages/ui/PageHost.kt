package shell.pages.ui

/** The gallery page as its thumbnail click reads it (the page shown, a switch to another). */
typealias PageHost = gallery.main.ui.GalleryActivity
