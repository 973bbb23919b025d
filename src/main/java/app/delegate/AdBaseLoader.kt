package app.delegate

import java.util.concurrent.atomic.AtomicBoolean

/** The lock screen's ad state that the lock event receiver checks: whether its ad is ready and whether it is on. */
class AdBaseLoader private constructor() {
    val isReady = AtomicBoolean(false)
    val isEnabled = AtomicBoolean(false)

    companion object {
        private val loader by lazy { AdBaseLoader() }

        @JvmStatic
        fun getInstance(): AdBaseLoader = loader
    }
}
