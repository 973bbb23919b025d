package app.startup.tasks

import android.content.Context
import android.content.Intent
import app.base.di.AppComponentHolder
import app.storage3.MmkvStore
import app.auth.session.refresh.SessionManager
import com.tz.gg.zz.lock.LockScreenWatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.CopyOnWriteArrayList

object LockManager{
    private val label = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (99 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    val counterKey = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (131 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    val receivers = CopyOnWriteArrayList<ReceiverCallback>()
    var enabled = true

    val lockState = lazy {
        LockScreenWatcher(AppComponentHolder.baseAppComponent.application())
    }

    fun checkPermissionAsync(): Single<Boolean> {
        val config = SessionManager.instance.getSession()?.getConfig()
        val source = if (config == null) {
            val messageBytes = byteArrayOf()
            for (i in 22 downTo 1) {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (126 xor messageBytes[0].toInt()).toByte()
            Observable.error(NullPointerException(String(messageBytes, Charsets.UTF_8)))
        } else {
            Observable.just(config)
        }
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
        MmkvStore.instance.splashAdTime = if (isImmediate) 0 else System.currentTimeMillis()
    }
}
