package app.ads.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.startup.tasks.ConfigTags

class DismissEnableListener(
    val button: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val logger = ConfigTags.getLogger()
        // XOR-chained inline decoding of the logged text
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (71 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        button.postDelayed({
            button.isEnabled = true
        }, 200L)
    }
}
