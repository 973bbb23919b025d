/*
 * Sends fixed screen-view events through the analytics dispatcher's onScreenView, one call per
 * method, each passing its own constant event name; log() simply forwards to logInfo().
 */
package app.storage.kv

import android.content.Context
import app.bootstrap.ListenerDispatcher as Analytics
import app.di.AppComponentHolder

object AppLog {
    val instance: AppLog get() = this
    fun log() = logInfo()
    
    /**
     * Resolved from the DI component on every read; none of the methods shown here read it.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
    
    fun logVerbose() {
        Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 53))
    }
    
    fun logDebug() {
        Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 19))
    }
    
    fun logInfo() {
        Analytics.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 8))
    }
    
    fun logWarning() {
        Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 178))
    }
    
    fun logError() {
        Analytics.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 242))
    }
}
