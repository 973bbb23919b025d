package app.model

// the media-clean pages' track: the app's Track
typealias TrackEntity = Track
