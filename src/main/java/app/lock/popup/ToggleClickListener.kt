package app.lock.popup

import android.view.View
import android.widget.ImageView
import app.startup.tasks.ConfigTags
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener(private val popup: EasyPopup, private val imageView: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.isShowing) {
            val tag = ConfigTags.instance.firstTag
            // XOR-chain decode of an embedded string
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 178).toByte()
            tag.track(String(bs, Charsets.UTF_8))
            popup.showAtAnchorView(imageView, 2, 0)
            imageView.isEnabled = false
        } else {
            val tag = ConfigTags.instance.firstTag
            // XOR-chain decode of an embedded string
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 78).toByte()
            tag.track(String(bs, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
