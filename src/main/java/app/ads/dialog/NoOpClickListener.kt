/*
 * A dialog click listener whose onClick does nothing.
 */
package app.ads.dialog

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
