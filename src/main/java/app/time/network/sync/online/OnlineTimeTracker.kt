package app.time.network.sync.online

/** The online time the network time keeps: [app.ntptime.OnlineTimeStore]. */
typealias OnlineTimeTracker = app.ntptime.OnlineTimeStore
