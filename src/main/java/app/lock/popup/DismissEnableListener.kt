package app.lock.popup

import strings.codec.StringDecoder
import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.LockPopupManager

internal class DismissEnableListener(private val imageView: ImageView) :
        PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val reporter = LockPopupManager.instance.getReporter()
        // decode the string in place: chained XOR from the tail, key on the first byte
        reporter.report(StringDecoder.decode(byteArrayOf(), 26))
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }
}
