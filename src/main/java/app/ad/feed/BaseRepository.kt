/*
 * Empty abstract class with no members, usable only through subclasses.
 */
package app.ad.feed

abstract class BaseRepository
