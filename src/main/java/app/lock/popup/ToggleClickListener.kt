/*
 * Click handler that toggles an anchored popup. When the popup is hidden, it logs one event, shows
 * the popup at the image view and disables that view. When the popup is showing, it logs a
 * different event and dismisses it, leaving the view's enabled state as it is.
 */
package app.lock.popup

import strings.codec.StringDecoder
import android.view.View
import android.widget.ImageView
import app.startup.tasks.ConfigTags
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener(private val popup: EasyPopup, private val imageView: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.isShowing) {
            val tag = ConfigTags.instance.firstTag
            // XOR-chain decode of an embedded string
            tag.track(StringDecoder.decode(byteArrayOf(), 178))
            popup.showAtAnchorView(imageView, 2, 0)
            imageView.isEnabled = false
        } else {
            val tag = ConfigTags.instance.firstTag
            // XOR-chain decode of an embedded string
            tag.track(StringDecoder.decode(byteArrayOf(), 78))
            popup.dismiss()
        }
    }
}
