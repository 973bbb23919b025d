/*
 * Shows a splash-ad screen and ends it by either the ad result or a five-second timeout. On
 * activity creation it reports a screen view, starts a delayed main-thread job, stores its
 * TimeoutState, then observes the screen controller through SplashAdObserver. The timedOut flag is
 * the shared gate: whichever of the timeout job or the observer flips it first with compareAndSet
 * acts, and the other backs off. Both the timeout and a failed load post -3 through btnObserver.
 */
package app.splash.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ads.splash.loader.ScreenController
import strings.codec.StringDecoder
import app.bootstrap.ListenerDispatcher
import app.common.log.Logger as LogSwitch
import app.model.Result2
import app.base.fragment.ScenesBaseFragment
import app.scaffold.base.timeout.TimeoutScope
import app.scaffold.log.AdEventLogger
import app.splash.databinding.OpenLayoutSplashAdBinding
import strings.codec.StringDecoder as TextDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdFragment : ScenesBaseFragment<ViewDataBinding>() {
    /**
     * Created on first use; SplashAdObserver also posts results through it.
     */
    internal val btnObserver by lazy { BtnInterfaceObserver(this) }
    /**
     * Null until onActivityCreated sets it; with a null state the observer's check yields null
     * rather than false, so results pass through.
     */
    var timeoutState: TimeoutScope.TimeoutState? = null
    companion object {
        // Removes the fragment from its parent manager, if it still has one
        internal fun addAndCommitFragment(fragment: SplashAdFragment) {
            // parentFragmentManager throws when the fragment is not attached, so that case becomes
            // null and nothing is removed.
            val manager = try {
                fragment.parentFragmentManager
            } catch (e: Exception) {
                null
            }
            // Allowing state loss lets the removal commit even after the activity has saved its
            // state.
            manager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return OpenLayoutSplashAdBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 118))
        val timeoutScope = TimeoutScope(scope)
        val onTimeout = Runnable {
            if (LogSwitch.isEnabled(1)) {
                AdEventLogger.log(TextDecoder.decode(byteArrayOf(), 121).toString())
            }
            btnObserver.postResult(-3)
        }
        val state = TimeoutScope.TimeoutState()
        // Runs the timeout callback unless a result has already marked the state
        timeoutScope.scope.launch(Dispatchers.Main) {
            // If no observer result claims the flag within 5000 ms, this job wins and posts -3.
            delay(5000L)
            if (state.timedOut.compareAndSet(false, true)) {
                onTimeout.run()
            }
        }
        timeoutState = state
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        ScreenController.instance().liveData.observe(viewLifecycleOwner, SplashAdObserver<Result2<*>>(this))
    }
}
