/*
 * The record is typed as Any here, so callers need a cast back to CacheRecord to use its members.
 */
package app.media.cleanup

import app.cache.model2.CacheRecord

/**
 * 包装类，持有一个 CacheRecord 的引用。
 */
class ItemWrapper(item: CacheRecord) {
    val item: Any = item
}
