package app.gallery.preview

import gallery.main.ui.GalleryActivity

/** The gallery page as its album list's click reaches it. */
class PickerActivityHolder(val activity: GalleryActivity)
