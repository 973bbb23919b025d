package app.ads.dialog

import strings.codec.StringDecoder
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
            tag.log(StringDecoder.decode(byteArrayOf(), 164))
            popup.o00oO0o(toggleView, 2, 0)
            toggleView.isEnabled = false
        } else {
            val tag = ConfigTags.createDefaultTag()
            // Undo the chained XOR encoding
            tag.log(StringDecoder.decode(byteArrayOf(), 146))
            popup.ooO0oo()
        }
    }
}
