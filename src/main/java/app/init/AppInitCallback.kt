/*
 * Application callback that, on create, registers ForegroundTracker for activity lifecycle and
 * component callbacks. It then adds a DelayedStartCallback to the tracker's listeners. Every other
 * hook is empty.
 */
package app.init

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.executor.ForegroundTracker

class AppInitCallback : IAppCallback {
    override fun getPriority(): Int = 0
    override fun isAsync(): Boolean = false

    override fun onCreate(application: Application) {
        // getAndSet returns the previous flag, so only the first onCreate registers; a later call
        // skips registration but still adds another listener.
        if (!ForegroundTracker.initialized.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(ForegroundTracker)
            application.registerComponentCallbacks(ForegroundTracker)
        }
        ForegroundTracker.listeners.add(DelayedStartCallback())
    }

    override fun onTerminate(application: Application) {}

    override fun attachBaseContext(application: Application, base: Context) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onLowMemory(application: Application) {}
}
