/*
 * Reads a manifest meta-data value as a string, with a fallback.
 */
package app.base.data.meta

import android.content.Context
import android.content.pm.PackageManager

/** Reads a value of the app's manifest meta-data. */
object MetaDataReader {

    @JvmStatic
    fun read(context: Context, key: String, defaultValue: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing bundle or key gives the default; a non-string value, such as a number,
            // comes back through toString.
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            defaultValue
        }
    }
}
