/*
 * Singleton that gets the app Context from the component holder and reports a screen view, with a
 * decoded name, to the listener dispatcher.
 */
package app.settings

import android.content.Context
import app.bootstrap.ListenerDispatcher
import app.di.AppComponentHolder
import oOOO0O0.OooO0oO.oO0oOo00

object ContextHolder {

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.context()

    fun reportStartup() {
        ListenerDispatcher.instance.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 211))
    }

} // ContextHolder
