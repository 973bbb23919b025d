package app.ad.feed

/** A feed page's id, made from its name ([PageIdProvider]). */
class PageId(val name: String)
