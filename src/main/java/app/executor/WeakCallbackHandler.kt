package app.executor

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** A handler that hands its messages to a callback it holds weakly (so it keeps no owner alive). */
class WeakCallbackHandler(callback: Handler.Callback, looper: Looper) : Handler(looper) {

    private val callback = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callback.get()?.handleMessage(msg)
    }
}
