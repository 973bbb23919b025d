package app.splash.load

import androidx.fragment.app.FragmentActivity
import app.model.Consumer
import app.splash.ads.SplashAdFragment

/** Shows the splash ad page over the activity and hands its result code to the callback. */
object SplashFragmentLoader {
    private const val TAG = "splash_ad"

    fun load(activity: FragmentActivity, callback: Consumer<Int>) {
        val fragment = SplashAdFragment()
        fragment.btnObserver.observeResult(activity.supportFragmentManager, TAG, fragment)
            .subscribe { code -> callback.accept(code) }
    }
}
