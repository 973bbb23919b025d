package app.net.wifi

import android.content.Context
import android.content.pm.ApplicationInfo

/** Reads an APK file's application info, with its paths set to the file so that its label and icon load. */
object ArchiveInfoLoader {

    /** The application info of the APK at [path], or null when the file is not a readable APK. */
    @JvmStatic
    fun loadArchiveInfo(context: Context, path: String): ApplicationInfo? {
        val info = try {
            context.packageManager.getPackageArchiveInfo(path, 0)
        } catch (e: Exception) {
            null
        } ?: return null
        val appInfo = info.applicationInfo ?: return null
        appInfo.sourceDir = path
        appInfo.publicSourceDir = path
        return appInfo
    }
}
