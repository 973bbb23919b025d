package com.vellafen.apiimpl.news.entity

/** One news item as the list shows it. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}
