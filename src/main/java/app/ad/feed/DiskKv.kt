package app.ad.feed

/** The feed's disk key-value store: the app's MMKV store. */
typealias DiskKv = com.tencent.mmkv.MMKV
