package app.cleanup.menu.callback

import android.content.Context

import app.bootstrap.ListenerDispatcher
import app.common.host.DisplayHost
import app.ad.request.AdRequest
import app.ui.session.LifecycleCallbacks
import app.ui.session.SessionInfo
import strings.codec.StringDecoder as StringCodec

class MenuActionHandler : LifecycleCallbacks {
    override fun setActive(isActive: Boolean) {
        if (isActive) {
            val bs = byteArrayOf()
            // Undo the XOR chain over the encoded bytes.
            var i1 = 23
            while (i1 >= 1) {
                val b = bs[i1]
                val i = i1 - 1
                bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (67 xor bs[0].toInt()).toByte()
            ListenerDispatcher.onScreenView(String(bs, Charsets.UTF_8))
        }
    }

    override fun onPause() {
        val bs = byteArrayOf()
        var i1 = 21
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 89).toByte()
        ListenerDispatcher.onScreenView(String(bs, Charsets.UTF_8))
    }

    override fun onConnect(activity: Context, sessionInfo: SessionInfo) {
        ErrorReporter.reportEvent(sessionInfo, StringCodec.decode(byteArrayOf(), 49))
    }

    override fun onDisconnect(activity: Context, sessionInfo: SessionInfo) {
        ErrorReporter.showInfoDialog(activity)
    }

    override fun onCreate() {
        val bs = byteArrayOf()
        var i1 = 22
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 188).toByte()
        ListenerDispatcher.onScreenView(String(bs, Charsets.UTF_8))
    }

    override fun onBind(activity: Context, adRequest: AdRequest) {
        val bs = byteArrayOf()
        var i1 = 18
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 199).toByte()
        ListenerDispatcher.onScreenView(String(bs, Charsets.UTF_8))
    }

    override fun onStart(activity: Context, adRequest: AdRequest) {
        val bs = byteArrayOf()
        var i1 = 19
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 64).toByte()
        ListenerDispatcher.onScreenView(String(bs, Charsets.UTF_8))
        if (activity is DisplayHost) {
            activity.setShowing(false)
        }
    }

    override fun onStop(activity: Context, adRequest: AdRequest) {}
    
    override fun onDestroy() {}
    override fun onResume() {}
}
