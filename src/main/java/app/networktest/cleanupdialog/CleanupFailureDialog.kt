/*
 * Shows a cancelable dialog built from an inflated layout, where the layout's button closes the
 * dialog.
 */
package app.networktest.cleanupdialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.R

object CleanupFailureDialog
{
    fun show(context: Context)
    {
        val view = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
        val button = view.findViewById<View>(R.id.button) as Button
        val builder = AlertDialog.Builder(context)
        builder.setView(view).setCancelable(true)
        val dialog = builder.create()
        dialog.show()
        // Tapping the button cancels the dialog, the same as the back key or an outside touch.
        button.setOnClickListener {
            dialog.cancel()
        }
    }
}
