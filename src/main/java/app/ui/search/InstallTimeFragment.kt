/*
 * Shows a list of apps from a shared view model in a RecyclerView and keeps it in step with
 * broadcasts and sort flags. Each change to the view model's app set becomes selectedApps, gets a
 * new adapter, and that adapter is stored in slot 3 of the view model's adapters. A receiver
 * registered in onStart removes matching entries and refreshes both this adapter and slot 3. Flags
 * 5 and 6 re-sort the list in place through applyFilter, and search events go to a listener
 * attached in onResume.
 */
package app.ui.search

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.manager.apps.R
import app.clean.manager.apps.data.viewmodel.AppManagerViewModel
import app.sort.model.FileItem
import app.clean.manager.adapter.AppManagerAdapter
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import core.receiver.tai.BaseReceiver
import oOOO0O0.OooO0oO.oO0oOo00

class InstallTimeFragment : Fragment() {

    lateinit var viewModel: AppManagerViewModel
    private lateinit var adapter: AppManagerAdapter
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced on every app-set emission by the view model's own set object, so sorting and
     * removal here change that shared set rather than a copy.
     */
    private var selectedApps = mutableSetOf<FileItem>()

    // Drops an uninstalled app from the list and refreshes the shared adapter.
    inner class PackageReceiver : BaseReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

            if (intent != null) {
                val action = intent.action
                if (action != null && action == StringDecoder.decode(byteArrayOf(), 86)) {
                    val packageName = intent.dataString
                    // An item matches when a decoded prefix plus its key equals the intent's data
                    // string, and every matching item is removed.
                    selectedApps.removeIf { item -> StringDecoder.decode(byteArrayOf(), 88) + item.key == packageName }
                    adapter.updateApps(selectedApps)

                    // Slot 3 is null until the first app-set emission stores an adapter, so the
                    // safe call skips the refresh before that.
                    val adp = viewModel.adapters[3]
                    adp?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Replaced on each onStart, and onStart unregisters the old instance only if one was already
     * assigned.
     */
    lateinit var receiver: PackageReceiver
    private val searchTextListener = SearchTextListener<String>(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.cleanup_item_app_manager_page_install_time,
            container,
            false
        )
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)

        viewModel.appsLiveData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // The non-null assertion means a null emission throws here.
                selectedApps = viewModel.appsLiveData.value!! as MutableSet<FileItem>

                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppManagerAdapter(selectedApps, requireActivity(), true)
                // Slot 3 is what PackageReceiver refreshes, so it must point at the adapter that
                // is currently shown.
                viewModel.adapters[3] = adapter

                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter

                adapter.setOnItemClickListener(
                    PageModule()
                )
            }
        })

        viewModel.flags.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // Both flags are checked on every emission. If both are true, the flag 5 sort runs
                // first and the flag 6 sort runs last, so its order is what remains.
                if (viewModel.flags.value?.get(5) == true) {
                    applyFilter(oO0oOo00.o00O0oO(byteArrayOf(), 170))
                }
                if (viewModel.flags.value?.get(6) == true) {
                    applyFilter(oO0oOo00.o00O0oO(byteArrayOf(), 23))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onResume() {
        super.onResume()
        // LiveData ignores a second registration of the same observer with the same owner, so
        // repeated resumes do not add duplicate listeners.
        viewModel.searchEvents.observe(this, searchTextListener)
    }

    /**
     * Sorts into a new list, clears the set and re-adds the items in sorted order. The order is
     * kept only if the underlying set preserves insertion order. An empty set or an unmatched
     * value leaves everything unchanged.
     */
    private fun applyFilter(value: String) {
        if (selectedApps.isNotEmpty()) {
            when (value) {
                StringDecoder.decode(byteArrayOf(), 213) -> {
                    var sortedApps: MutableList<FileItem> = ArrayList()
                    sortedApps = selectedApps.sortedWith(NameComparator<Any?>()) as MutableList<FileItem>
                    selectedApps.clear()
                    selectedApps.addAll(sortedApps)
                    adapter.updateApps(selectedApps)
                }
                StringDecoder.decode(byteArrayOf(), 152) -> {
                    var sortedApps: MutableList<FileItem> = ArrayList()
                    sortedApps = selectedApps.sortedWith(AscendingFieldComparator<Any?>()) as MutableList<FileItem>
                    selectedApps.clear()
                    selectedApps.addAll(sortedApps)
                    adapter.updateApps(selectedApps)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (::receiver.isInitialized) requireContext().unregisterReceiver(receiver)
        // Each start unregisters the previous receiver before this call, so onStart leaves at most
        // one of its receivers registered.
        receiver = PackageReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 115))
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 176))
        intentFilter.addDataScheme(oO0oOo00.o00O0oO(byteArrayOf(), 62))
        requireContext().registerReceiver(receiver, intentFilter)
    }

    /**
     * Reports an analytics event, then shows the given set and swaps the click listener for
     * EmptyAppListener. The adapter must already have been built by an app-set emission, or the
     * lateinit access throws.
     */
    fun bindAdapter(installedApps: Set<FileItem>){
        val eventId = StringDecoder.decode(byteArrayOf(), 193)
        AnalyticsReporter.sendIdEvent(eventId)
        adapter.updateApps(installedApps)
        adapter.setOnItemClickListener(EmptyAppListener())
    }

    /**
     * Uses the same clear-and-re-add sort as applyFilter, but on the caller's set and without
     * updating the adapter, so the caller must refresh the view afterwards.
     */
    fun filterSet(installedApps: MutableSet<FileItem>, value: String) {
        if (installedApps.isNotEmpty()) {
            when (value) {
                oO0oOo00.o00O0oO(byteArrayOf(), 69) -> {
                    var sortedApps: MutableList<FileItem> = ArrayList()
                    sortedApps = installedApps.sortedWith(SelectionFragment()) as MutableList<FileItem>
                    installedApps.clear()
                    installedApps.addAll(sortedApps)
                }

                oO0oOo00.o00O0oO(byteArrayOf(), 251) -> {
                    var sortedApps: MutableList<FileItem> = ArrayList()
                    sortedApps = installedApps.sortedWith(InjectorBase()) as MutableList<FileItem>
                    installedApps.clear()
                    installedApps.addAll(sortedApps)
                }
            }
        }
    }


}
