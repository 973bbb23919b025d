package app.permission.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.context.AppContext
import app.cache2.AppStore
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * Click listener that starts an activity with a Uri for this app's package,
 * records the click and dismisses the dialog.
 */
class PackageIntentClickListener(
    val dialog: PermissionDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 100)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts(
                ByteStringDecoder.decode(byteArrayOf(), 223),
                AppContext.getApplication().packageName,
                null
            )
        }
        val context = AppContext.getAppContext()
        context.startActivity(intent)

        AppStore.saveEntry(dialog.message!!, StringDecoder.decode(byteArrayOf(), 159))
        dialog.dismiss()
    }
}
