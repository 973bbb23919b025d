/*
 * Shows the app list from the activity-scoped view model and re-sorts it when the filter flags
 * change. Each apps emission copies the apps into an ordered set, sorts it, builds a new adapter
 * and stores it in slot 2 of the view model's adapters. Each filter change re-sorts that same set
 * in place and pushes a copy to the adapter.
 */
package app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.manager.adapter.AppManagerAdapter
import app.clean.manager.apps.R
import app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
import app.sort.model.FileItem

/** The app manager's app-size page: the apps by the size of their package, largest first or smallest first. */
class AppSizeFragment : Fragment() {

    lateinit var viewModel: AppManagerViewModel
    private lateinit var adapter: AppManagerAdapter
    private var selectedApps: MutableSet<FileItem> = mutableSetOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)
        viewModel.appsLiveData.observe(viewLifecycleOwner, Observer { apps ->
            selectedApps = LinkedHashSet(apps)
            // Filter slot 4 true picks ascending; anything else, including a null filter list,
            // picks descending.
            sortSet(selectedApps, if (viewModel.filters.value?.get(4) == true) ASCENDING else DESCENDING)
            adapter = AppManagerAdapter(selectedApps, requireActivity(), false)
            viewModel.adapters[2] = adapter
            val list = view.findViewById<RecyclerView>(R.id.rv_appList)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            adapter.setOnItemClickListener(EmptyIndexListener())
        })
        // Filter changes that arrive before the first apps emission are dropped, since no adapter
        // exists yet. Slot 3 is checked before slot 4, so with both true the order is descending,
        // and with neither the list is left as it is.
        viewModel.filters.observe(viewLifecycleOwner, Observer { filters ->
            if (!::adapter.isInitialized) return@Observer
            when {
                filters[3] == true -> sortSet(selectedApps, DESCENDING)
                filters[4] == true -> sortSet(selectedApps, ASCENDING)
                else -> return@Observer
            }
            applySelection(selectedApps)
        })
        viewModel.searchEvents.observe(viewLifecycleOwner, SearchResultObserver<Any?>(this))
    }

    /** Shows [apps] in the list. */
    fun applySelection(apps: Set<FileItem>) {
        // Does nothing until the first apps emission has made the adapter.
        if (::adapter.isInitialized) adapter.updateApps(LinkedHashSet(apps))
    }

    /** Sorts [apps] in place by size: [DESCENDING] largest first, otherwise smallest first. */
    fun sortSet(apps: MutableSet<FileItem>, mode: String) {
        // sortedWith builds a new list. Clearing and refilling keeps the same set object, and the
        // new order holds only in an insertion-ordered set such as the LinkedHashSet made above.
        // Any mode other than DESCENDING takes the second comparator.
        val sorted = apps.sortedWith(if (mode == DESCENDING) ReverseSizeComparator<Any?>() else ItemComparator<Any?>().reversed())
        apps.clear()
        apps.addAll(sorted)
    }

    companion object {
        const val DESCENDING = "size_desc"
        const val ASCENDING = "size_asc"
    }
}
