package com.base.framework.core.app.rx

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * A page's Rx support: [provide] gives the transformer that ties a stream to the page (the tab container's model
 * composes the short-video tab's load with the hosting page's one).
 */
interface RxSupport {
    fun <T : Any> provide(): ObservableTransformer<T, T>
}
