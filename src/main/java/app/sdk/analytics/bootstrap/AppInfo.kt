/*
 * Reads the app's own version name from the package manager; a null name or any failure of the
 * lookup gives an empty string instead.
 */
package app.sdk.analytics.bootstrap

import app.di.AppComponentHolder

object AppInfo {

    /** The app's version name from its package. */
    @JvmStatic
    fun versionName(): String {
        val context = AppComponentHolder.baseAppComponent.context()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
