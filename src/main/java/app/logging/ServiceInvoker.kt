package app.logging

import android.content.Context

/**
 * Calls a method of a system service by reflection. The scene receiver calls it when a notification or widget
 * action brings the user into the app: it closes the status bar's panel, which the action was taken from.
 */
object ServiceInvoker {

    @JvmStatic
    fun invokeServiceMethod(context: Context) {
        try {
            val service = context.getSystemService("statusbar") ?: return
            service.javaClass.getMethod("collapsePanels").invoke(service)
        } catch (e: Exception) {
            Logger.logInfo("ServiceInvoker", "collapsePanels: $e")
        }
    }
}
