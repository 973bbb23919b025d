package app.lock.popup

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.LockPopupManager

internal class DismissEnableListener(private val imageView: ImageView) :
        PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val reporter = LockPopupManager.instance.getReporter()
        // decode the string in place: chained XOR from the tail, key on the first byte
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (26 xor bs[0].toInt()).toByte()
        reporter.report(String(bs, Charsets.UTF_8))
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }
}
