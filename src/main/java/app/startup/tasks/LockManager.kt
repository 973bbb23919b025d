/*
 * Holds shared lock-screen state in one singleton: a LockScreenWatcher built lazily on the
 * application, a callback list, an enabled flag, and the store key that pollingCoroutine counts
 * under. checkPermissionAsync turns the session config into a flag, and resetLastActive writes the
 * splash ad time.
 */
package app.startup.tasks

import strings.codec.StringDecoder
import android.content.Context
import android.content.Intent
import app.di.AppComponentHolder
import app.storage3.MmkvStore
import app.auth.session.refresh.SessionManager
import com.tz.gg.zz.lock.LockScreenWatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.CopyOnWriteArrayList

object LockManager{
    private val label = run {
        StringDecoder.decode(byteArrayOf(), 99)
    }
    val counterKey = run {
        StringDecoder.decode(byteArrayOf(), 131)
    }
    /**
     * Copy-on-write lets callbacks be added or removed while another thread is iterating the list.
     */
    val receivers = CopyOnWriteArrayList<ReceiverCallback>()
    var enabled = true

    val lockState = lazy {
        LockScreenWatcher(AppComponentHolder.baseAppComponent.application())
    }

    fun checkPermissionAsync(): Single<Boolean> {
        val config = SessionManager.instance.getSession()?.getConfig()
        // A missing session or config makes the Single fail instead of emitting false.
        val source = if (config == null) {
            Observable.error(NullPointerException(StringDecoder.decode(byteArrayOf(), 126)))
        } else {
            Observable.just(config)
        }
        // Emits true only when the item values sum above zero; null items count as 0 and give
        // false.
        return source.firstOrError().map { item ->
            (item.items()?.sumOf { it.value() } ?: 0) > 0
        }
    }

    fun getEnabledState(): Single<Boolean> {
        return Single.just(false)
    }

    interface ReceiverCallback {
        fun onReceive(context: Context, intent: Intent)
    }

    fun resetLastActive(isImmediate: Boolean) {
        MmkvStore.getInstance().setSplashAdTime(if (isImmediate) 0 else System.currentTimeMillis())
    }
}
