/*
 * Handles one result object delivered through RxJava and picks one of three outcomes by two
 * boolean flags checked in order. The first flag records an AppStore entry and reports true to the
 * callback. The second stores a preference flag and an entry, then reports false. Any other result
 * also reports false, then builds a PermissionDialogFragment with two string arguments, records
 * the activity's toString under the dialog key and shows the dialog on the activity's support
 * fragment manager.
 */
package app.logging

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cache2.AppStore
import app.permission.dialog.PermissionDialogFragment
import app.storage.files.PrefsStore
import strings.codec.StringDecoder as ByteStringDecoder
import o00ooO00.OooO0oO.oO0oOo00.ooOoo000_2
import io.reactivex.rxjava3.functions.Consumer
import strings.codec.StringDecoder

class ResultConsumer<T>(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : Consumer<ooOoo000_2> {


    override fun accept(result: ooOoo000_2) {
        when {
            // Checked before ooo0OoO, so a result with both flags set takes this path and reports
            // true.
            result.o00OOO -> {
                AppStore.saveEntry(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 113))
                callback.invoke(true)
            }

            result.ooo0OoO -> {
                PrefsStore.put(
                    ByteStringDecoder.decode(byteArrayOf(), 251),
                    true
                )
                AppStore.saveEntry(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 154))
                callback.invoke(false)
            }

            else -> {
                PrefsStore.put(StringDecoder.decode(byteArrayOf(), 219), true)
                // The callback gets false before the dialog is built or shown, so the caller does
                // not wait on the dialog.
                callback.invoke(false)
                val appStore = AppStore
                appStore.saveEntry(ByteStringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 10))
                val permission = StringDecoder.decode(byteArrayOf(), 160)
                val title = ByteStringDecoder.decode(byteArrayOf(), 189)
                val bundle = Bundle()
                bundle.putString(ByteStringDecoder.decode(byteArrayOf(), 201), permission)
                bundle.putString(StringDecoder.decode(byteArrayOf(), 61), title)
                val fragment = PermissionDialogFragment()
                fragment.setArguments(bundle)
                val dialog = fragment
                val fm = activity.getSupportFragmentManager()
                val key = StringDecoder.decode(byteArrayOf(), 134)
                val tagName = activity.toString()
                dialog.message = key
                // The same decoded key serves as the dialog message, the AppStore tag key and the
                // fragment tag passed to show.
                appStore.saveWithTag(key, tagName)
                dialog.show(fm, StringDecoder.decode(byteArrayOf(), 134))
            }
        }
    }
}
