/*
 * Seeds StringCache with four key/value pairs when the application is created, and leaves the
 * other lifecycle hooks empty. All eight strings come from StringDecoder; TextDecoder is only an
 * import alias of it.
 */
package setup.config.callback

import android.app.Application
import android.content.Context
import strings.codec.StringDecoder
import base.framework.config.store.cache.string.StringCache
import com.dn.vi.app.base.app.callback.IAppCallback
import strings.codec.StringDecoder as TextDecoder

class AppConfigCallback : IAppCallback {
    override fun onLowMemory(application: Application) {
    }

    override fun onCreate(application: Application) {
        // The entries are chained on the result of each putEntry call in a fixed order. If a key
        // repeats, what happens is decided by StringCache.
        StringCache.instance()
            .putEntry(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 230))
            .putEntry(StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 163))
            .putEntry(TextDecoder.decode(byteArrayOf(), 187), TextDecoder.decode(byteArrayOf(), 91))
            .putEntry(TextDecoder.decode(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 138))
    }

    override fun attachBaseContext(application: Application, cfg: Context) {
    }

    override fun onTerminate(app: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isAsync(): Boolean = false

    override fun getPriority() = 0
}
