/*
 * Abstract base for feed items, adding nothing to the FeedItem interface.
 */
package app.ad.feed

abstract class AbstractFeedItem : FeedItem
