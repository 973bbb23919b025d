package app.ad.feed

/** A channel of the feed as its sources list it: its name, its id and its type. */
class ChannelItem(val name: String, val id: String, val type: String)
