package com.app.scenes.manager.connect

/** The connection watcher: the app's network data, whose connectInfo is the current connection. */
typealias NetworkMonitor = app.network.receiver.NetworkData
