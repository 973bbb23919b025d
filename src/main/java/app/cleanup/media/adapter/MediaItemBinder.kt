package app.cleanup.media.adapter

/** The media thumbnail binder (a track with its selection box) under the name the media list page registers. */
typealias MediaItemBinder = MediaAdapter
