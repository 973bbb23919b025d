package app.bootstrap

import android.content.pm.PackageManager
import app.di.AppComponentHolder

object AdSettings {

    /** The app's distribution channel: the CHANNEL meta-data of its manifest, empty when none is set. */
    @JvmStatic
    fun getChannel(): String {
        val context = AppComponentHolder.baseAppComponent.context()
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
