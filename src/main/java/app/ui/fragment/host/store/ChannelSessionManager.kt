package app.ui.fragment.host.store

/** The registry of the news channels' session callbacks, under the name the tab page takes it by. */
typealias ChannelSessionManager = app.ui.fragment.host.RouteRegistry
