/*
 * Lets callers subscribe with named callbacks by passing them to RxKotlin's subscribeBy; any
 * callback left out defaults to an empty lambda here.
 */
package app.rx.kotlin

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

// RxKotlin's named-callback subscribe for the app's event streams (RxJava 2).

fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = rxSubscribeBy(onError, onComplete, onNext)

/**
 * The Completable form takes only error and completion callbacks, since a Completable emits no
 * items.
 */
fun Completable.subscribeCompletableBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable = rxSubscribeBy(onError, onComplete)
