/*
 * When a popup closes, logs a message and re-enables the given button 200 ms later.
 */
package app.ads.dialog

import strings.codec.StringDecoder
import android.widget.ImageView
import android.widget.PopupWindow
import app.startup.tasks.ConfigTags

class DismissEnableListener(
    val button: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val logger = ConfigTags.getLogger()
        // XOR-chained inline decoding of the logged text
        logger.log(StringDecoder.decode(byteArrayOf(), 71))
        // The enabling task runs on the UI thread through the button's message queue.
        button.postDelayed({
            button.isEnabled = true
        }, 200L)
    }
}
