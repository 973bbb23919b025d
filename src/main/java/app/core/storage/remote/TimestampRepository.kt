package app.core.storage.remote

/** The store of time stamps (the proxy reads its launch time from it) is the app's key-value store read off the caller's thread. */
typealias TimestampRepository = base.storage.kv.KvStore
