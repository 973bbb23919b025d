package app.sdk.core.startup.consent

import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList

/** The user's consent to the privacy policy: kept once given; the start-up goes on when it is given. */
class ConsentHandler private constructor() {

    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun isAgreed(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_AGREED, false)

    fun onAgreed() {
        MMKV.defaultMMKV().encode(KEY_AGREED, true)
        listeners.forEach { it.run() }
    }

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    companion object {
        private const val KEY_AGREED = "privacy_agreed"

        @JvmStatic
        val instance: ConsentHandler by lazy { ConsentHandler() }
    }
}
