package com.vellafen.apiimpl.news.entity

/** The news service's list answer: its data wrapped once more. */
class HttpResponseWarp<T> {
    var code = 0
    var data: DataWrap<T>? = null
}
