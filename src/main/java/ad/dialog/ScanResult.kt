package ad.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps a reward dialog open on the back key: it closes only through its own buttons. */
class ScanResult : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
