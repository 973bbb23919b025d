/*
 * Asks for runtime permissions and reports a single yes or no through an Observable. If every
 * permission is already granted, it emits true and completes. Otherwise a headless RequestFragment
 * is added to the activity, asks the system, passes the combined answer back through its callback
 * and then removes itself.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Asks for permissions on a page: [request] emits whether all are granted (at once when they already are); the request
 * runs through a small fragment added to the page, which goes when the answer is in.
 */
class PermissionHelper(private val activity: FragmentActivity) {

    /**
     * The body runs on each subscription, so every subscriber that still lacks a grant adds its
     * own fragment.
     */
    fun request(vararg permissions: String?): Observable<Boolean> = Observable.create { emitter ->
        val wanted = arrayOf(*permissions)
        // An empty list passes this check, so asking for no permissions emits true at once.
        if (wanted.all { ContextCompat.checkSelfPermission(activity, it!!) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val fragment = RequestFragment()
        fragment.permissions = wanted
        fragment.callback = { granted ->
            emitter.onNext(granted)
            emitter.onComplete()
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String?> = arrayOf()
        var callback: ((Boolean) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Keeps the fragment, and with it the callback, through configuration changes while
            // the system dialog is up.
            retainInstance = true
            requestPermissions(permissions.requireNoNulls(), 1)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // An empty result array, as when the request is interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback?.invoke(granted)
            // Cleared so that a repeated result cannot emit on the completed emitter.
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
