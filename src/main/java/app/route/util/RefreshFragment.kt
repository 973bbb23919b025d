package app.route.util

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.model.Consumer

/**
 * The dialog that ActivityResultHandler shows again when the page it led to came back without success; the handler
 * counts the attempts in [retryCount].
 */
class RefreshFragment : DialogFragment() {
    private var callback: Consumer<Boolean>? = null

    fun show(activity: FragmentActivity, callback: Consumer<Boolean>) {
        this.callback = callback
        if (!isAdded) {
            show(activity.supportFragmentManager, RefreshFragment::class.java.simpleName)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.accept(false)
        callback = null
    }

    companion object {
        private val shared: RefreshFragment by lazy { RefreshFragment() }

        @JvmField
        var retryCount = 0

        @JvmStatic
        fun getInstance(): RefreshFragment = shared
    }
}
