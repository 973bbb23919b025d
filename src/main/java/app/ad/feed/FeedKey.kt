/*
 * Pairs a string key with the Source it belongs to.
 */
package app.ad.feed

import app.base.source.Source

class FeedKey(
    val key: String,
    val source: Source
)
