/*
 * Declares an abstract base type that implements FeedHandler without adding members.
 */
package app.ad.feed

abstract class BaseFeed : FeedHandler
