package app.common.util.android.lifecycle.ext

import androidx.lifecycle.Lifecycle
import app.lifecycle.obscure.ObscureLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

object LifecycleExtensions {
    /** Adds [observer] wrapped, so that a new wrapper of it removes it again. */
    @JvmStatic
    fun addObscureObserver(lifecycle: Lifecycle, observer: ObscureLifecycleObserver) {
        lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
    }
}
