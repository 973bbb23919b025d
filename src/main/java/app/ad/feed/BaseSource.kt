/*
 * Abstract base that leaves Subscriber's subscribe for subclasses to implement.
 */
package app.ad.feed

abstract class BaseSource : Subscriber
