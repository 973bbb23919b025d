package app.storage2

import android.content.Context

/**
 * The storage permission helpers of StoragePermissionUtils.kt under the object name and the
 * member names their callers use.
 */
object StoragePermissionUtils {

    @JvmStatic
    fun isScopedStorage(): Boolean = app.storage2.isScopedStorage()

    /** Access goes through the tree permission (Android 11 and newer). */
    @JvmStatic
    fun isEnabled(): Boolean = app.storage2.isScopedStorage()

    @JvmStatic
    fun isGranted(context: Context): Boolean = hasTreePermission(context)

    @JvmStatic
    fun hasTreePermission(context: Context): Boolean = app.storage2.hasTreePermission(context)

    @JvmStatic
    fun request(context: Context, path: String, callback: (Boolean) -> Unit) =
        ensureStoragePermission(context, path, callback)

    @JvmStatic
    fun navigateWithCallback(context: Context, path: String, callback: (Boolean) -> Unit) =
        ensureStoragePermission(context, path, callback)

    @JvmStatic
    fun shouldClusterFiles(context: Context, path: String, callback: (Boolean) -> Unit) =
        ensureStoragePermission(context, path, callback)
}
