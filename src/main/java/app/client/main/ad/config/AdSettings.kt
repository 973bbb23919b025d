package app.client.main.ad.config

/** The splash-ad settings store, under the name the consent dialog imports. */
typealias AdSettings = app.storage3.MmkvStore
