/*
 * Turns a view's clicks into a stream of Unit items, one per click.
 */
package app.binding.view.click

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** A view's clicks as a stream (RxBinding's click observable): one item per click while subscribed. */
class ClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = Listener(view, observer)
        // The observer gets the disposable before the listener is set, so it can dispose at once.
        observer.onSubscribe(listener)
        // Replaces any click listener the view already had.
        view.setOnClickListener(listener)
    }

    private class Listener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed) observer.onNext(Unit)
        }

        /**
         * Clears the view's click listener when the subscription is disposed.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
