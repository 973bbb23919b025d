/*
 * Holds one nullable payload, the inner layer of HttpResponseWarp's data.
 */
package com.vellafen.apiimpl.news.entity

class DataWrap<T> {
    var data: T? = null
}
