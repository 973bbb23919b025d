package app.ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import app.R
import app.context.AppContext

/**
 * General Toast utility for the entire app.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Shows a custom-styled Toast with the given message.
     * If the message is null, nothing happens.
     *
     * The toast uses a predefined layout and displays it centered on the screen
     * with [Toast.LENGTH_SHORT] duration.
     *
     * @param msg The message to display, or `null` to skip showing the toast.
     */
    fun showToast(msg: CharSequence?) {
        if (msg == null) {
            return
        }

        val appContext = AppContext.getAppContext()
        val toast = Toast(appContext)


        val toastView = LayoutInflater.from(appContext).inflate(R.layout.base_black_toast, null)
        val tv = toastView as TextView

        tv.text = msg
        toast.view = toastView
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Posts [showToast] to the main thread, so it can be called from background threads.
     */
    fun postToast(text: CharSequence?) {
        mainHandler.post {
            showToast(text)
        }
    }
}
