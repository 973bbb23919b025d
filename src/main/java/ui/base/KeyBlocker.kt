package ui.base

import android.content.DialogInterface
import android.view.KeyEvent

/** Key listeners for dialogs that must not be left while they work. */
object KeyBlocker {
    /** Swallows the back key, so the dialog stays up. */
    @JvmField
    val blockingListener = DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
}
