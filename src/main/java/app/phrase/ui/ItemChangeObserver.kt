/*
 * Casts each observed value to PageEntry and passes its count, as an Int, to notifyItemChanged on
 * the fragment's schedulerLazy; a null count or null schedulerLazy does nothing.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import app.cache.entry.PageEntry
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class ItemChangeObserver<T>(val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val pageEntry = t as PageEntry
        pageEntry.count?.toInt()?.let {
            fragment.schedulerLazy?.notifyItemChanged(it)
        }
    }
}
