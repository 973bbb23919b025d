/*
 * Reacts to a changed list by rewriting the count label with the list size and, when the list
 * covers every document in the host, switching the select-all background and selectMode on,
 * otherwise off.
 */
package app.clean.ui

import app.clean.main.R
import androidx.lifecycle.Observer as ValueObserver

// Shows how many items are selected and switches the select-all toggle to match.
class SelectAllObserver<T>(private val host: DocumentSortFragment) : ValueObserver<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-list value fails this cast.
        val tracks = t as List<*>
        val countText = host.binding.countText
        countText.text = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOO00OO(byteArrayOf(), 144, countText)
            .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 236))
            .append(tracks.size).append('个').toString()

        // The -1 fallback means a null documents list never matches; an empty list never counts as
        // all selected. Example: 3 items of 3 documents selects all.
        if (tracks.isNotEmpty() && tracks.size == (host.documents?.size ?: -1)) {
            host.binding.selectAllView.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            host.selectMode = true
            // Each branch refreshes every row so they redraw with the new selectMode.
            host.adapter.notifyDataSetChanged()
        } else {
            host.binding.selectAllView.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            host.selectMode = false
            host.adapter.notifyDataSetChanged()
        }
    }
}
