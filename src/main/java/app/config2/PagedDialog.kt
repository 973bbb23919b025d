package app.config2

/** The update record under the name the ad loader's record (AdBaseLoader) extends: its parcelable base UpdateInfo. */
typealias PagedDialog = UpdateInfo
