/*
 * Shows the app list in a RecyclerView and re-sorts it when tab states change, using a view model
 * shared with the host activity. onCreate fetches the view model, onActivityCreated subscribes to
 * its app and tab LiveData, and onResume subscribes the toolbar observer. Each app emission
 * rebuilds the adapter over the emitted set. refreshList then sorts that same set in place and
 * notifies the adapter.
 */
package app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.manager.core.R
import app.clean.manager.core.cleanup.appmanager.AppManagerViewModel
import app.sort.model.FileItem
import app.clean.manager.adapter.AppManagerAdapter
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class ManagerFragment : Fragment() {

    /**
     * Scoped to the activity, so other screens of that activity get this same instance. It is
     * assigned in onCreate, which runs before the observers below are registered.
     */
    lateinit var viewModel: AppManagerViewModel
    /**
     * Assigned only by an app emission. Calling bindApps before then throws
     * UninitializedPropertyAccessException, while refreshList is protected because selectedApps
     * starts empty.
     */
    private lateinit var adapter: AppManagerAdapter
    /**
     * Replaced by the view model's set on each emission and passed to the adapter, so sorting it
     * in place changes what the adapter shows.
     */
    private var selectedApps: MutableSet<FileItem> = mutableSetOf()
    private var appListView: RecyclerView? = null
    private val toolbarObserver = ToolbarObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_use_frequency, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must provide these views; a missing one fails here.
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // LiveData ignores the same observer instance registered again with the same owner, so
        // repeated resumes add no duplicates.
        viewModel.toolbarLiveData.observe(this, toolbarObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.appsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    // Reads the current value rather than data, so a null value throws here.
                    selectedApps = viewModel.appsLiveData.getValue()!!
                    appListView = view?.findViewById(R.id.rv_appList)
                    adapter = AppManagerAdapter(selectedApps, requireActivity(), false)
                    viewModel.adapters[1] = adapter

                    appListView?.layoutManager = LinearLayoutManager(requireContext())
                    appListView?.adapter = adapter

                    adapter.notifyDataSetChanged()
                    adapter.setOnItemClickListener(PageState2())
                }
            }
        )

        viewModel.tabStatesLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    // Both checks run independently. If slots 1 and 2 are both true, the list is
                    // sorted twice and the second mode wins.
                    if (viewModel.tabStatesLiveData.getValue()?.get(1) == true) {
                        refreshList(oO0oOo00.o00O0oO(byteArrayOf(), 205))
                    }
                    if (viewModel.tabStatesLiveData.getValue()?.get(2) == true) {
                        refreshList(oO0oOo00.o00O0oO(byteArrayOf(), 140))
                    }
                }
            }
        )
    }

    fun bindApps(apps: Set<FileItem>) {
        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 193))
        adapter.updateApps(apps)
        // Replaces the click listener that the last app emission set.
        adapter.setOnItemClickListener(Injector())
    }

    fun refreshList(sortMode: String) {
        // An empty set, or a mode that matches neither label, leaves the list untouched.
        if (selectedApps.isNotEmpty()) {
            when (sortMode) {
                oO0oOo00.o00O0oO(byteArrayOf(), 64) -> {
                    ArrayList<FileItem>()
                    val sortedApps = selectedApps.sortedWith(
                        AppOrderComparator()
                    ) as MutableList<FileItem>
                    // The sorted copy is taken before clearing, and the set shows the new order
                    // only if it iterates in insertion order.
                    selectedApps.clear()
                    selectedApps.addAll(sortedApps)
                    adapter.notifyDataSetChanged()
                }

                StringDecoder.decode(byteArrayOf(), 9) -> {
                    ArrayList<FileItem>()
                    val sortedApps = selectedApps.sortedWith(
                        AppOrderComparatorAlt()
                    ) as MutableList<FileItem>
                    selectedApps.clear()
                    selectedApps.addAll(sortedApps)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
