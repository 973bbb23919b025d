package app.splash.load

import app.model.Consumer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * The splash's load state: the splash ad's result code and the SDK preparation, which [SplashLoadBlock] waits for
 * before it hands the end of the splash to [callback].
 */
class SplashViewModel {
    var callback: Consumer<Boolean>? = null
    var job: Job? = null
    val adResult = CompletableDeferred<Int>()
    val sdkReady = CompletableDeferred<Boolean>()

    /** A stored switch of the app. */
    fun isEnabled(key: String, default: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, default)

    companion object {
        val instance: SplashViewModel by lazy { SplashViewModel() }
    }
}
