package com.vellafen.apiimpl.news.entity

/** The news service's answer: a code and its data. */
class HttpResponse<T> {
    var code = 0
    var data: T? = null
}
