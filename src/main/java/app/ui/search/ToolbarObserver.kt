package app.ui.search

import androidx.lifecycle.Observer
import java.util.Locale

/** Shows, on the use-frequency page, the apps whose name holds the search text (all of them when it is empty). */
class ToolbarObserver(private val fragment: ManagerFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val apps = fragment.viewModel.apps.value ?: return
        val query = value.lowercase(Locale.CHINA)
        fragment.bindApps(if (query.isEmpty()) apps else apps.filter { it.title.lowercase(Locale.CHINA).contains(query) }.toSet())
    }
}
