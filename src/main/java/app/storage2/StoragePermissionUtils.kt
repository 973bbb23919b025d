package app.storage2

import android.content.Context
import android.os.Build
import app.bootstrap.AppProxy
import app.router.Router
import app.storage.files.PrefsStore
import strings.codec.StringDecoder as ByteDecoder
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * Whether the device runs Android 11 (API 30) or newer.
 */
fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Calls [callback] with `true` when access is already available, either through the
 * stored flag or through a persisted tree permission.
 *
 * Otherwise it opens the routed page with [path] passed along and calls [callback]
 * with `false`.
 */

fun ensureStoragePermission(context: Context, path: String, callback: (Boolean) -> Unit) {
    if (AppProxy.instance.isEnabled() && PrefsStore.getBoolean2(oO0oOo00.o00O0oO(byteArrayOf(), 121), false)) {
        callback(true)
        return
    }
    if (hasTreePermission(context)) {
        callback(true)
    } else {
        Router.getInstance().build(oO0oOo00.o00O0oO(byteArrayOf(), 252))
            .withString(oO0oOo00.o00O0oO(byteArrayOf(), 241), path).navigation()
        callback(false)
    }
}

fun hasTreePermission(context: Context): Boolean {
    if (!isScopedStorage()) return true
    try {
        val resolver = context.contentResolver
        val uris = resolver.getPersistedUriPermissions()
        for (permission in uris) {
            if (permission.isReadPermission && permission.uri.toString() == ByteDecoder.decode(byteArrayOf(), 83)) {
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
