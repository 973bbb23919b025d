/*
 * Runs the search screen by wiring its input, buttons and a wrapping hot-word list to a
 * SearchViewModel shared with the host activity. It then prefills the keyword from a stored value
 * and asks the view model for hot words. Editor actions are routed into the search button, whose
 * click reads the trimmed keyword. Hot-word taps and the clear button call search directly. Every
 * search path needs a SearchActivity host.
 */
package app.search.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import app.model.Consumer
import app.search.SearchActivity
import app.search.view.R
import app.search.view.databinding.ListViewHolder
import strings.codec.StringDecoder as ByteDecoder
import scenes.base.BackHandler
import app.base.fragment.ScenesBaseFragment
import scenes.base.ScreenMetrics
import scenes.decoration.DividerDrawable
import scenes.list.TileAdapter
import scenes.result.SearchResult
import scenes.storage.TTMKVStore

class SearchFragment : ScenesBaseFragment<ViewDataBinding>() {
    /**
     * A single adapter feeds the hot-word list; initLayout registers its HotwordItem renderer
     * before attaching it.
     */
    private val adapter = TileAdapter()
    /**
     * Scoped to the activity, so this fragment and its activity share one SearchViewModel, created
     * on the first read of viewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }
    val viewModel: SearchViewModel
        get() {
            return viewModelLazy.value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<ListViewHolder>(inflater, R.layout.dazibao__layout_searching, container, false)
    }

    override fun initLayout() {
        // Unspecified, search and done actions all run the search.
        viewHolder().searchInput.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    viewHolder().searchButton.performClick()
                }
            }
            // Returning true for every action, including unlisted ones, marks the event consumed,
            // so the keyboard's default handling never runs.
            true
        }
        viewHolder().backButton.setOnClickListener {
            (activity as? BackHandler)?.navigateBack()
        }
        viewHolder().searchButton.setOnClickListener {
            val keyword =
                viewModel.searchKeywordEvent.getValue()?.let { it.trim() }
            // A null or blank keyword ends the click without searching; for example "  " trims to
            // "" and stops here.
            val keyword2 = keyword?.takeIf { it.isNotEmpty() }
                ?: return@setOnClickListener
            (activity as? SearchActivity)?.let (fun (activity) {
                viewModel.search(keyword2.toString(), activity)
            })
        }
        viewHolder().clearButton.setOnClickListener {
            (activity as? SearchActivity)?.let (fun (activity) {
                // Clearing is a search with an empty string, which skips the blank check the
                // search button applies.
                viewModel.search("", activity)
            })
        }

        // HotwordItem rows render through HotwordItemAdapter, whose callback casts the tapped item
        // back to HotwordItem and searches its text.
        adapter.register(
            HotwordItem::class,
            HotwordItemAdapter(object : Consumer<Any?> {
                override fun accept(t: Any?) {
                    val item = t as HotwordItem
                    (activity as? SearchActivity)?.let(fun (activity) {
                        viewModel.search(item.text, activity)

                    })
                }
            })
        )
        // Row direction with wrapping lays hot words out like tags that flow onto new lines, and
        // the decoration inserts gaps of ScreenMetrics.itemSpacing between them.
        viewHolder().hotwordList.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        viewHolder().hotwordList.addItemDecoration(FlexboxItemDecoration(requireContext()).apply { setDrawable(DividerDrawable(ScreenMetrics.itemSpacing())) })
        viewHolder().hotwordList.clipToPadding = false
        viewHolder().hotwordList.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The binding receives the view model here, once the activity exists, because viewModel
        // resolves through requireActivity.
        viewHolder().setViewModel(viewModel)
        // Prefill the search box with the stored value, if any.
        if (TTMKVStore.instance == null) {
            TTMKVStore.instance = TTMKVStore(null)
        }
        val store = TTMKVStore.instance!!
        val text = store.get(
            ByteDecoder.decode(
                byteArrayOf(),
                57
            )
        ) as? CharSequence
        // A missing, empty or non-text stored value leaves the keyword unchanged.
        text?.takeIf { it.isNotEmpty() }?.let (fun (it) {
            viewModel.searchKeywordEvent.setValue(it)
        })

        // Only list results reach the screen, replacing the adapter's items, while item and fail
        // results are ignored; observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.fetchHotwordsEvent.observe(viewLifecycleOwner, Observer<SearchResult> { result ->
            when (result) {
                is SearchResult.ListResult<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    adapter.setItems(result.list as List<Any>)
                }
                is SearchResult.ItemResult<*> -> {

                }
                is SearchResult.FailResult<*> -> {

                }
            }
        })

        val searchViewModel = viewModel
        // The fetch runs in the view model's scope, so it can outlive this view and is cancelled
        // when the view model is cleared.
        searchViewModel.viewModelScope.launch {
            searchViewModel.fetchHotwords()
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Posting defers the work until the input is attached, so focus and the soft keyboard take
        // effect; the cursor moves past any prefilled text.
        viewHolder().searchInput.post {
            val input = viewHolder().searchInput
            val length = input.text?.length ?: 0
            if (length > 0) {
                viewHolder().searchInput.setSelection(length)
            }
            input.requestFocus()
            val inputMethodManager =
                input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(input, 0)
        }
    }

    /**
     * Casts the generic binding to ListViewHolder, the type createBinding inflates.
     */
    private fun viewHolder(): ListViewHolder {
        return getBinding() as ListViewHolder
    }

    companion object
}
