/*
 * Builds a confirm dialog from a DialogBean passed in through newInstance. The bean sits in a
 * plain field that onCreateDialog reads once, and each button runs its action before AlertDialog
 * dismisses the dialog.
 */
package com.vellafen.module.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A confirm dialog: title, message, a confirm and a cancel button, each running its action and closing. */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: String,
        val content: CharSequence,
        val confirmText: String,
        val cancelText: String,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit
    )

    private var bean: DialogBean? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = bean
        val builder = AlertDialog.Builder(requireContext())
        // With no bean, as when the system recreates the fragment through its empty constructor,
        // the dialog shows no title, text or buttons.
        if (data != null) {
            builder.setTitle(data.title)
                .setMessage(data.content)
                .setPositiveButton(data.confirmText) { _, _ -> data.onConfirm() }
                .setNegativeButton(data.cancelText) { _, _ -> data.onCancel() }
        }
        return builder.create()
    }

    companion object {
        fun newInstance(bean: DialogBean): NormalDialogFragment =
            NormalDialogFragment().also { it.bean = bean }
    }
}
