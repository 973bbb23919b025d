/*
 * Dialog click listener that ignores both the dialog and the pressed button.
 */
package app.lock.popup

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
