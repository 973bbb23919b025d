/*
 * Returns the given code while AppProxy is ready, otherwise 1301.
 */
package app.storage.scan

import app.bootstrap.AppProxy

internal object FallbackCode {
    fun orFallback(originCode: Int): Int {
        return if (AppProxy.instance.isReady()) originCode else 1301
    }
}
