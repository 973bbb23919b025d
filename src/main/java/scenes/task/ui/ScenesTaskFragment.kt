/*
 * Hosts the scene task list: it inflates its binding, and on first visibility it reports an event,
 * sets the title, starts a loader coroutine and wires three LiveData observers to the list. The
 * AdViewModel comes from the activity's provider, so its state is shared with other users of that
 * provider and outlives this fragment. The observers are bound to viewLifecycleOwner, so they stop
 * delivering once the view is destroyed.
 */
package scenes.task.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.app.main.R.layout as LayoutIds
import app.ad.feed.SceneTaskBinding
import app.base.fragment.ScenesBaseFragment
import app.bootstrap.ListenerDispatcher
import app.model.ResultCallback
import strings.codec.StringDecoder as CheckedCalls
import strings.codec.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.launch
import app.ad.splash.viewmodel.AdViewModel
import scenes.task.SceneTaskLoader
import strings.codec.StringDecoder as StringCipher

class ScenesTaskFragment : ScenesBaseFragment<ViewDataBinding>() {

    /**
     * BoolResultObserver reads this and then resets it to null, so one assignment receives at most
     * one result.
     */
    var callback: ResultCallback<Fragment, Boolean>? = null

    private val taskViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
    }
    /**
     * The adapter is built by ViewModelInitializer on first access, and the observers reach it
     * through the adapter getter.
     */
    private val adapterLazy = lazy(ViewModelInitializer)

    val adapter: MultiTypeAdapter
        get() = adapterLazy.value

    val viewModel: AdViewModel
        get() = taskViewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<SceneTaskBinding>(
            inflater, LayoutIds.nf_fragment_scenes_task, container, false, null
        )
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Each byte is XOR-chained with its predecessor; the first one with a fixed key.
        ListenerDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 180),
            viewModel.getParamsMap()
        )

        val titleView = (binding as SceneTaskBinding).tvTitle
        val titleBuilder = CheckedCalls.textBuilder(byteArrayOf(), 234, titleView)
        titleView.text = titleBuilder.append(StringDecoder.decode(byteArrayOf(), 239))
            .append(StringCipher.decode(byteArrayOf(), 139)).toString()

        val model = viewModel
        val resultObserver = BoolResultObserver<Any>(this)
        // The loader runs in viewModelScope, so it continues after this view is destroyed until
        // the ViewModel is cleared.
        model.viewModelScope.launch(block = SceneTaskLoader(model, resultObserver))

        val taskRecycler = (binding as SceneTaskBinding).rvTask
        // TaskListObserver only attaches the adapter, so the layout manager must be set here.
        taskRecycler.layoutManager = LinearLayoutManager(requireContext())

        viewModel.pendingResults.observe(viewLifecycleOwner, ResultTextObserver<Any>(this))

        val taskListObserver = TaskListObserver<Any>(this)
        viewModel.adListLive.observe(viewLifecycleOwner, taskListObserver)

        val itemChangeObserver = ItemChangeObserver<Any>(this)
        viewModel.resultCodeLive.observe(viewLifecycleOwner, itemChangeObserver)
    }

    companion object {
        init {
            // This runs once, when the companion is initialised, and the decoded value is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }

}
