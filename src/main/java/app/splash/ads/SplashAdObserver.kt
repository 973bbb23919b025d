/*
 * Handles the splash loader's result once it has claimed the shared timeout flag. On success it
 * asks SplashAdLoader to show the ad in the layout's container with a StartupStateConsumer; on
 * failure it posts -3 and removes the fragment.
 */
package app.splash.ads

import androidx.lifecycle.Observer
import ads.splash.loader.SplashAdLoader
import app.model.Result2
import app.splash.databinding.OpenLayoutSplashAdBinding
import strings.codec.StringDecoder as TextDecoder

class SplashAdObserver<T> constructor(private val fragment: SplashAdFragment) : Observer<Result2<*>> {
    override fun onChanged(t: Result2<*>?) {
        // A result that comes after the timeout has ended the page is dropped
        if (fragment.timeoutState?.timedOut?.compareAndSet(false, true) == false) return
        if (t!!.isSuccess) {
            SplashAdLoader.instance().showAd(
                TextDecoder.decode(byteArrayOf(), 47),
                (fragment.binding as OpenLayoutSplashAdBinding).adContainer,
                fragment.viewLifecycleOwner,
                StartupStateConsumer<Boolean>(fragment)
            )
        } else {
            fragment.btnObserver.postResult(-3)
            SplashAdFragment.addAndCommitFragment(fragment)
        }
    }
}
