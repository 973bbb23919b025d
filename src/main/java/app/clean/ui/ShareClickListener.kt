/*
 * Shares the one selected item through a system chooser, and only after saving a setting with the
 * page model's type. When the item has artwork, that string is sent as an extra. Otherwise the
 * item's file is sent as a stream Uri, and only if the file exists.
 */
package app.clean.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.common.util.saveSetting
import app.di.AppComponentHolder
import strings.codec.StringDecoder as ByteStringDecoder
import app.selection.tracker.SelectionTracker
import app.ui.toast.ToastUtils
import strings.codec.StringDecoder
import files.share.provider.AppFileProvider
import java.io.File

class ShareClickListener(private val fragment: CleanPageFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val items = SelectionTracker.selectionTracker.selectedItems
        // With an empty selection nothing happens. With more than one item, a toast is shown
        // instead, so sharing works only for a single item.
        if (items.isEmpty()) return
        if (items.size > 1) {
            ToastUtils.postToast( ByteStringDecoder.decode(byteArrayOf(), 23))
            return
        }
        val selected = items[0]
        // This branch shares the artwork value itself as an extra, not a file Uri, so no file
        // check is done.
        if (selected.artwork != null) {
            val model = CleanPageFragment.modelOf(fragment)
            saveSetting(model.type)
            val context = fragment.requireActivity()
            val filePath = selected.artwork!!
            val shareIntent = Intent( ByteStringDecoder.decode(byteArrayOf(), 191))
            shareIntent.putExtra(StringDecoder.decode(byteArrayOf(), 8), filePath)
            shareIntent.setType( ByteStringDecoder.decode(byteArrayOf(), 81))
            val chooser = Intent.createChooser(shareIntent,  ByteStringDecoder.decode(byteArrayOf(), 149))
            context.startActivity(chooser)
        } else {
            val model = CleanPageFragment.modelOf(fragment)
            saveSetting(model.type)
            val context = fragment.requireActivity()
            val selectedURL = selected.path
            val file = File(selectedURL)
            // A file that is missing ends the click silently, with no toast and no chooser.
            if (file.exists()) {
                val shareIntent = Intent(StringDecoder.decode(byteArrayOf(), 2))
                val fileUri: Uri
                val extraKey = ByteStringDecoder.decode(byteArrayOf(), 70)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val baseComponent = AppComponentHolder.baseAppComponent
                    fileUri = AppFileProvider.getUriForFile(baseComponent.appContext(), StringDecoder.decode(byteArrayOf(), 140), file)
                } else {
                    fileUri = Uri.fromFile(file)
                }
                shareIntent.putExtra(extraKey, fileUri)
                shareIntent.setType(StringDecoder.decode(byteArrayOf(), 24))
                val chooser = Intent.createChooser(shareIntent,  ByteStringDecoder.decode(byteArrayOf(), 28))
                context.startActivity(chooser)
            }
        }
    }
}
