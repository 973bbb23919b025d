package app.lib.core.startup

import android.os.Handler
import android.os.Looper

/** A start-up task that runs on the main thread: [start] runs [execute] there. */
abstract class UiStartupTask : StartupTask() {

    abstract override fun execute()

    fun start() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execute()
        } else {
            Handler(Looper.getMainLooper()).post { execute() }
        }
    }
}
