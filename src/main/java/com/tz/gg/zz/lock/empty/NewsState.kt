package com.tz.gg.zz.lock.empty

/**
 * The state of the lock screen's news page: empty until its first load, then loaded or failed (the feed page's load
 * sets SUCCESS or ERROR; the lock popup's observer acts on the loaded page, ordinal 2).
 */
enum class NewsState {
    EMPTY,
    ERROR,
    SUCCESS
}
