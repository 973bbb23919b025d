/*
 * Rebuilds the displayed app selection each time the observed search query changes, reading the
 * current apps from the owner's view model. A missing or empty app list yields an empty selection.
 * An empty query yields every app, sorted by a key picked from filter 3. Otherwise only apps whose
 * title contains the query are kept.
 */
package app.ui.search

import strings.codec.StringDecoder as TextDecoder
import app.sort.model.FileItem
import androidx.lifecycle.Observer as ValueObserver
import java.util.Locale

class SearchResultObserver<T>(private val owner: PopDownFragment) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        val query = value as String?
        val currentApps = owner.viewModel.apps.value
        val resultApps: MutableSet<FileItem> = mutableSetOf()
        val filteredApps: MutableSet<FileItem> = mutableSetOf()

        if (currentApps != null) {
            resultApps.addAll(currentApps)
        }

        if (currentApps.isNullOrEmpty()) {
            owner.applySelection(filteredApps)
            return
        }

        if (query.isNullOrEmpty()) {
            owner.sortSet(
                resultApps,
                if (owner.viewModel.filters.value?.get(3) == true) TextDecoder.decode(byteArrayOf(), 142) else TextDecoder.decode(byteArrayOf(), 231)
            )
            owner.applySelection(resultApps)
            return
        }

        for (fileItem in currentApps) {
            // Both sides are lowercased with the same locale, so matching ignores case: query "Ma"
            // keeps both "Maps" and "Gmail".
            if (fileItem.title.lowercase(Locale.CHINA).contains(query.lowercase(Locale.CHINA))) {
                filteredApps.add(fileItem)
            }
        }
        owner.applySelection(filteredApps)
    }

}
