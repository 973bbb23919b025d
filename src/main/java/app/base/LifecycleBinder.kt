package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Binds streams to [owner]'s lifecycle: a stream composed with [bindToLifecycle] stops when the owner is destroyed. */
class LifecycleBinder(owner: LifecycleOwner) {
    private val destroyed = BehaviorSubject.create<Boolean>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(true)
        })
    }

    fun <T : Any> bindToLifecycle(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(destroyed) }
}
