package app.cleanup.ui.widget

/** The gallery preview row's binding (cleanupx_item_gallery_preview) under the name the thumbnail row imports. */
typealias ValueEmitter = app.gallery.preview.databinding.GalleryPreviewItemBinding
