/*
 * Singleton listener on the gallery layout manager that reports a screen view to the shared
 * ListenerDispatcher each time an item is selected.
 */
package app.gallery.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringDecoder
import com.vellafen.gallery.view.GalleryLayoutManager

object ItemSelectTracker : GalleryLayoutManager.OnItemSelectedListener {

    override fun onItemSelected(recyclerView: RecyclerView, v: View?, position: Int) {
        // The recycler view, view and position are ignored; the reported name is decoded from a
        // fixed byte array with 7, so every position reports the same name.
        ListenerDispatcher.instance.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 7))
    }
}
