package app.ad.feed

/** The feed module's argument that gives the feed's url ([CacheInfo] provides it). */
class ClickTarget(@JvmField val url: String?)
