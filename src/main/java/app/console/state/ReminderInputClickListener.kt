/*
 * Compares the code typed into the reminder dialog with an expected value made of two decoded
 * pieces around today's date, formatted with a decoded pattern and the default locale. On a match
 * it stores true under the owner's prefKey and opens the console dialog.
 */
package app.console.state

import strings.codec.StringDecoder
import android.content.DialogInterface
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import oOOO0O0.OooO0oO.oO0oOo00

class ReminderInputClickListener(val owner: ReminderDialogTask, private val input: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Read before the field is cleared, as the cached dialog reuses this EditText.
        val enteredCode = input.text.toString()
        dialog.dismiss()
        input.setText("")

        val formattedDate =
            SimpleDateFormat(oO0oOo00.o00O0oO(byteArrayOf(), 201), Locale.getDefault())
                .format(Date())

        val keyAppJail2 = Charsets.UTF_8

        // Undo the XOR chaining of the stored bytes
        val decodedSecret1 = StringDecoder.decode(byteArrayOf(), 47)

        val secret2 = byteArrayOf(86)
        secret2[0] = (96 xor secret2[0].toInt()).toByte()
        val decodedSecret2 = String(secret2, keyAppJail2)

        if (enteredCode == decodedSecret1 + formattedDate + decodedSecret2) {
            owner.store.encode(owner.prefKey, true)
            owner.showFragmentDialog()
        }
    }
}
