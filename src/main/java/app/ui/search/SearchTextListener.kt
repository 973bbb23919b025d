/*
 * Observes search-query changes and passes a filtered app set to the fragment. With no apps, an
 * empty set is shown. With a blank query, the full list is run through filterSet with one of two
 * decoded arguments, chosen by flag 5, and then shown. Otherwise only items whose title contains
 * the query are shown.
 */
package app.ui.search

import strings.codec.StringDecoder as ByteStringDecoder
import app.sort.model.FileItem
import java.util.Locale
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.Observer

class SearchTextListener<T>(val fragment: InstallTimeFragment) : Observer<T> {

    @Override
    override fun onChanged(value: T) {
        val query = value as String?

        val fullList = fragment.getViewModel().apps.value

        // LinkedHashSet keeps the view model's order and drops duplicate items.
        val currentList = LinkedHashSet<FileItem>()
        val tempList = LinkedHashSet<FileItem>()
        if (fullList != null) {
            currentList.addAll(fullList)
        }

        if (fullList == null || fullList.isEmpty()) {
            fragment.setAppsData(tempList)
        } else if (query.isNullOrEmpty()) {
            val flags = fragment.getViewModel().flags.value
            // When flags is null, the comparison with true is false, so the second argument is
            // used.
            if (flags?.get(5) == true) {
                fragment.filterSet(
                    currentList,
                    oO0oOo00.o00O0oO(byteArrayOf(), 228)
                )
            } else {
                fragment.filterSet(
                    currentList,
                    ByteStringDecoder.decode(byteArrayOf(), 62)
                )
            }
            fragment.setAppsData(currentList)
        } else {

            for (item in fullList) {
                // Both sides are lowercased with the same locale, so matching ignores case: the
                // query "Cam" matches the title "Camera".
                if (item.title.lowercase(Locale.CHINA)
                        .contains(query.lowercase(Locale.CHINA))
                ) {
                    tempList.add(item)
                }
            }
            fragment.setAppsData(tempList)
        }
    }
}
