/*
 * Counts runs of the task, and from the eighth run on either shows a password-style code dialog or
 * opens ConsoleDialogFragment once the MMKV flag under prefKey is set. The code dialog is built on
 * first need, kept in reminderDialog and shown again on later runs. Its positive button passes the
 * typed text to ReminderInputClickListener, which writes the flag and calls showFragmentDialog
 * when the code matches.
 */
package app.console.state

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import strings.codec.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * Once run [threshold] times, asks for an unlock code, or opens the console dialog
 * when the unlocked flag is already stored.
 */
class ReminderDialogTask(val activity: FragmentActivity) : Runnable {
    private val threshold = 8 // Count that triggers showing the dialog
    private var tapCount = 0 // Tap counter
    val prefKey = ByteStringDecoder.decode(byteArrayOf(), 249) // MMKV key of the unlocked flag
    val store: MMKV = MMKV.defaultMMKV()
    private var reminderDialog: AlertDialog? = null

    override fun run() {
        // The counter is never reset, so each run after the seventh reaches the dialog logic.
        tapCount++
        if (tapCount < threshold) return // Tap < threshold
        // Skipping a destroyed Activity keeps a dialog from being shown on a dead window.
        if (activity.isDestroyed) return // Check whether the Activity has been destroyed

        // decodeBool returns false for a key never written, so the code dialog comes first.
        if (!store.decodeBool(prefKey)) {
            // Reusing the dialog keeps the same EditText and listener; it is shown only if not
            // already visible.
            reminderDialog?.let {
                if (!it.isShowing) reminderDialog?.show()
            } ?: run {
                val input = EditText(activity).apply {
                    hint = oO0oOo00.o00O0oO(
                        byteArrayOf(),
                        250
                    )
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Typed input is capped at 20 characters.
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }

                reminderDialog =
                    AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                        .setTitle(oO0oOo00.o00O0oO(byteArrayOf(), 187))
                        .setView(input)
                        .setPositiveButton(
                            ByteStringDecoder.decode(
                                byteArrayOf(),
                                124
                            ), ReminderInputClickListener(this, input)
                        ).create()

                reminderDialog?.show()
            }
        } else {
            showFragmentDialog()
        }
    }

    /**
     * Public so the click listener can open the console after a correct code; the result is
     * subscribed with an empty handler.
     */
    fun showFragmentDialog() {
        val fragmentManager = activity.supportFragmentManager
        ConsoleDialogFragment().build(
            fragmentManager,
            oO0oOo00.o00O0oO(
                byteArrayOf(),
                55
            )
        ).subscribeBy { }
    }
}
