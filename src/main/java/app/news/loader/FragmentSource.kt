/*
 * An Observable that, on each subscription, resolves the route through ARouter and emits the
 * resulting Fragment once and then completes. If navigation yields no Fragment, it signals a
 * NullPointerException instead. The work runs synchronously on the subscribing thread inside
 * FragmentNavigator, which also serves as the subscription's disposable.
 */
package app.news.loader

import androidx.fragment.app.Fragment
import strings.codec.StringDecoder as TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class FragmentSource(@JvmField val route: String) : Observable<Fragment>() {
    override fun subscribeActual(observer: Observer<in Fragment>) {
        val navigator = FragmentNavigator(observer)
        // onSubscribe comes before run so the observer can dispose first; the isDisposed checks in
        // run then suppress every event.
        observer.onSubscribe(navigator)
        navigator.run()
    }

    inner class FragmentNavigator(@JvmField val observer: Observer<in Fragment>):
        MainThreadDisposable(), Runnable {
        override fun onDispose() = Unit
        override fun run() {
            val target = ARouter.getInstance().build(route).navigation()
            val fragment = target as? Fragment
            if (fragment == null) {
                // The message is a decoded prefix followed by the route and a closing parenthesis.
                if (!isDisposed) observer.onError(NullPointerException(TextDecoder.decode(byteArrayOf(), 158) + route + ')'))
            } else {
                if (!isDisposed) {
                    observer.onNext(fragment)
                    observer.onComplete()
                }
            }
        }
    }
}
