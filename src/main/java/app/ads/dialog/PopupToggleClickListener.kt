package app.ads.dialog

import android.view.View
import android.widget.ImageView
import app.startup.tasks.ConfigTags
import com.tz.gg.zz.lock.v.popup.EasyPopup

/**
 * Click listener for the toggle button in popup window
 */
class PopupToggleClickListener(
    val popup: EasyPopup,
    val toggleView: ImageView
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (!popup.oOoo0oO()) {
            val tag = ConfigTags.createDefaultTag()
            // Undo the chained XOR encoding
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 164).toByte()
            tag.log(String(bytes, Charsets.UTF_8))
            popup.o00oO0o(toggleView, 2, 0)
            toggleView.isEnabled = false
        } else {
            val tag = ConfigTags.createDefaultTag()
            // Undo the chained XOR encoding
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 146).toByte()
            tag.log(String(bytes, Charsets.UTF_8))
            popup.ooO0oo()
        }
    }
}
