package app.cpu.model

import app.ad.feed.PostData

/** A post's fields under the names this package reads and sets them by (PostData keeps them private behind getters). */
var PostData.title: String
    get() = getTitle()
    set(value) = setTitle(value)

val PostData.displayName: String
    get() = getDisplayName() ?: ""

var PostData.feedId: String?
    get() = getFeedId()
    set(value) = setFeedId(value ?: "")

val PostData.author: String?
    get() = getAuthor()

var PostData.category: String?
    get() = getCategory()
    set(value) = setCategory(value)
