// Stand-in for drakeet's ObscureDefaultLifecycleObserverWrapper (from the Pure Writer app's published snippets, served
// by no registry): it wraps a DefaultLifecycleObserver so that it can be added to a Lifecycle and removed again by a
// new wrapper of the same observer (wrappers are equal when they wrap the same observer).
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObscureDefaultLifecycleObserverWrapper(private val observer: DefaultLifecycleObserver) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = observer.onCreate(owner)
    override fun onStart(owner: LifecycleOwner) = observer.onStart(owner)
    override fun onResume(owner: LifecycleOwner) = observer.onResume(owner)
    override fun onPause(owner: LifecycleOwner) = observer.onPause(owner)
    override fun onStop(owner: LifecycleOwner) = observer.onStop(owner)
    override fun onDestroy(owner: LifecycleOwner) = observer.onDestroy(owner)

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
