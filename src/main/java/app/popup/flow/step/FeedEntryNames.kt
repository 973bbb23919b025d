package app.popup.flow.step

import app.config.remote.RemoteConfig

/** The entry's type, which picks the popup step: its third field (m1). */
val RemoteConfig.FeedEntry.type: String
    get() = m1Value

/** Whether the step shows its close button: the entry's close switch is set. */
val RemoteConfig.FeedEntry.showClose: Boolean
    get() = isCloseSet()
