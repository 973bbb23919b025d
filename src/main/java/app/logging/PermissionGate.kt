package app.logging

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionHelper
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the storage permissions on a page and tells the caller whether they are granted (at once when they
 * already are). The request runs through [PermissionHelper].
 */
object PermissionGate {

    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun isGranted(context: Context): Boolean = storagePermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun request(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        PermissionHelper(activity).request(*storagePermissions).subscribe { callback(it) }
    }

    @JvmStatic
    fun onActivityResultOf(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        request(activity, callback)
    }
}
