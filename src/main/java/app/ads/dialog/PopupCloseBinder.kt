/*
 * Wires the popup's close item so that a click logs through a default config tag, calls ooO0oo on
 * the popup, and then shows an alert dialog. The dialog's positive button goes to
 * ExitConfirmClickListener, which is given the fragment, and its negative button goes to
 * ExitCancelClickListener.
 */
package app.ads.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.app.main.R.id as ResIds
import cn.app.main.R.style as Styles
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup

/**
 * Binder for the popup close button: logs the click, dismisses the popup and asks for confirmation
 */
class PopupCloseBinder(
    val fragment: EmptyScreenFragment
) : EasyPopup.oO0oOo00 {
    
    override fun oO0oOo00(view: View, popup: EasyPopup) {
        view.findViewById<View>(ResIds.pw_item_close_cardscreen).setOnClickListener { v ->
            val tag = ConfigTags.createDefaultTag()
            // Undo the chained XOR encoding
            tag.log(StringDecoder.decode(byteArrayOf(), 191))
            popup.ooO0oo()
            // requireContext throws if the fragment is no longer attached when the click arrives,
            // so the dialog can only be built while the fragment is attached.
            val builder = AlertDialog.Builder(fragment.requireContext(), Styles.Theme_AppCompat_Light_Dialog_Alert)
            builder.setTitle(StringDecoder.decode(byteArrayOf(), 169))
            builder.setMessage(StringDecoder.decode(byteArrayOf(), 221))
            builder.setPositiveButton(ByteDecoder.decode(byteArrayOf(), 216), ExitConfirmClickListener(fragment))
            builder.setNegativeButton(StringDecoder.decode(byteArrayOf(), 57), ExitCancelClickListener)
            builder.create().show()
        }
    }
}
