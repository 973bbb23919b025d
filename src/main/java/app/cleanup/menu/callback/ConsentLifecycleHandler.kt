package app.cleanup.menu.callback

import android.content.Context
import app.ad.request.AdRequest
import app.bootstrap.Analytics
import app.ui.session.SessionInfo
import strings.codec.StringDecoder as TextDecoder

class ConsentLifecycleHandler : app.ui.session.LifecycleCallbacks {
    override fun onCreate() {
    }

    override fun onConnect(
        context: Context,
        info: app.ui.session.SessionInfo
    ) {
        RefreshFragment.attach(
            info,
           (TextDecoder.decode(
                byteArrayOf(),
                125
            ))
        )
    }

    override fun onBind(
        context: Context,
        request: AdRequest
    ) {
    }

    override fun onStart(
        context: Context,
        request: AdRequest
    ) {
        // Undo the chained XOR encoding in place
        val bytes = byteArrayOf()
        var index = 11
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 215).toByte()
        Analytics.onScreenView(String(bytes, Charsets.UTF_8))
    }

    override fun onStop(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        val bytes = byteArrayOf()
        var index = 12
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 225).toByte()
        Analytics.onScreenView(String(bytes, Charsets.UTF_8))
    }

    override fun onResume() {
    }

    override fun setActive(active: Boolean) {
    }

    override fun onPause() {
    }

    override fun onDisconnect(context: Context, info: SessionInfo) {
        RefreshFragment.detach(context)
    }

    override fun onDestroy() {
    }
}
