package com.vellafen.gallery.bean

object GalleryConstants {
    /** What became of a media item sent to the recycle bin: removed, or waiting for the user's permission. */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION
    }
}
