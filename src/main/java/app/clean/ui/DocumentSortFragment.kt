/*
 * Shows a list of tracks as a page of files that can be filtered by file kind or sorted,
 * optionally split into age groups under header rows. Arguments from newInstance are read in
 * initData, which then wires observers from the shared view model and the selection tracker. The
 * static applySort turns documents into a flat items list of PageResult headers and Track rows and
 * hands it to the lazily built adapter. The select-all button either clears the tracker or selects
 * every document, depending on isAllSelected.
 */
package app.clean.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.core.R
import app.cleanup.core.databinding.FragmentDocumentSortBinding
import app.storage.files.CacheFiles
import app.model.Track
import app.cleanup.media.adapter.CategoryAdapter
import app.cleanup.media.adapter.CleanupItemAdapter
import app.model.state.PageResult
import app.selection.tracker.SelectionTracker
import app.cleanup.document.viewmodel.DocumentViewModel
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import strings.codec.StringDecoder
import app.multitype.adapter.MediaAdapter
import strings.codec.StringDecoder as StringCipher

class DocumentSortFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 65)
            StringDecoder.decode(byteArrayOf(), 162)
        }

        /**
         * The two bundle keys are built with the same decode calls that initData uses to read them
         * back, so both places must change together.
         */
        fun newInstance(st: ArrayList<Int>,groupByDate: Boolean): DocumentSortFragment {
            val args = Bundle()
            args.putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 149), st)
            args.putBoolean(StringCipher.decode(byteArrayOf(), 235), groupByDate)
            val fragment = DocumentSortFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun applySort(self: DocumentSortFragment, type: Int) {

            // Codes 16 to 512 filter by the kind the name check reports, 1 to 8 reorder with a
            // comparator, and 0 keeps the list as it is. Any other code, or a null documents list,
            // leaves data null, so the page ends up empty.
            val data = when (type) {
                16 -> {
                    self.documents?.filter { CacheFiles.isImageName(it.artistName) }
                }
                32 -> {
                    self.documents?.filter { CacheFiles.isAudioName(it.artistName) }
                }
                64 -> {
                    self.documents?.filter { CacheFiles.isVideoName(it.artistName) }
                }
                128 -> {
                    self.documents?.filter { CacheFiles.isApkName(it.artistName) }
                }
                256 -> {
                    self.documents?.filter { CacheFiles.isDocumentName(it.artistName) }
                }
                512 -> {
                    // Keeps only tracks whose name matches none of the kind checks used by codes
                    // 16 to 256.
                    self.documents?.filter {
                        !CacheFiles.isImageName(it.artistName)
                        && !CacheFiles.isAudioName(it.artistName)
                        && !CacheFiles.isVideoName(it.artistName)
                        && !CacheFiles.isApkName(it.artistName)
                        && !CacheFiles.isVideoName(it.artistName)
                        && !CacheFiles.isDocumentName(it.artistName)
                    }
                }
                1 -> {
                    self.documents?.sortedWith(DateDescComparator())
                }
                2 -> {
                    self.documents?.sortedWith(SizeAscComparator())
                }
                4 -> {
                    self.documents?.sortedWith(SizeDescComparator())
                }
                8 -> {
                    self.documents?.sortedWith(SizeComparator())
                }
                0 -> self.documents
                else -> null
            }

            // Items is reused across calls, so it is emptied before the new rows are added.
            self.items.clear()

            // Bucket by age: within a week, a month, a year, or older.
            val group = data?.groupBy {
                // The duration field is subtracted from the current time, so it is read as a time
                // in milliseconds. A track ten days old gives 864,000,000, which is above the week
                // limit of 604,800,000 and below the month limit of 2,592,000,000, so it falls in
                // bucket 2.
                val interval = System.currentTimeMillis() - it.duration
                when {
                    interval < 7 * 24 * 3600_000L -> 1
                    interval < 30 * 24 * 3600_000L -> 2
                    interval < 365 * 24 * 3600_000L -> 3
                    else -> 4
                }
            }

            group?.forEach { (k,v) ->
            if(self.groupByDate) {
                // With grouping on, each bucket gets a header row carrying its bucket number and
                // its tracks, followed by the same tracks. groupBy keeps buckets in the order they
                // are first met in data, not in bucket order.
                v.let { t ->
                    self.items.add(
                        PageResult(
                            isHeader = true,
                            category = k,
                            children = t,
                        )
                    )

                }
                }
                self.items.addAll(v)
            }
            // The full list is handed over and redrawn as a whole, with no per-row change
            // tracking.
            self.adapter.items = self.items
            self.adapter.notifyDataSetChanged()

        }


    }
    /**
     * Decides what the select-all button does: clear the tracker when true, select every document
     * when false.
     */
    var isAllSelected = false
    /**
     * This is the source list for every applySort call. While it is null, each sort code yields an
     * empty page.
     */
    var documents: List<Track>? = null
    var ids = arrayListOf<Int>()
    var groupByDate = true
    /**
     * Holds a mix of PageResult and Track objects, one per adapter row.
     */
    var items = arrayListOf<Any>()

    // the page as its observers and list callbacks reach it: its binding, select mode, sort step and itself
    val binding: FragmentDocumentSortBinding
        get() = mBinding as FragmentDocumentSortBinding

    var selectMode = false

    fun applySort(type: Int) = applySort(this, type)

    val fragment: DocumentSortFragment
        /**
         * The JVM name avoids a clash between this getter and the explicit getFragment function,
         * which would otherwise both compile to the same signature.
         */
        @JvmName("hostFragment") get() = this

    fun getFragment(): DocumentSortFragment = this
    override fun getLayoutId(): Int
        = R.layout.cleanup_fragment_document_sort_clean
    override fun getViewModel(): BaseViewModel {
        // Scoping to the activity gives every fragment in that activity the same
        // DocumentViewModel.
        return ViewModelProvider(requireActivity(), DocumentViewModel.Factory()).get(
            DocumentViewModel::class
                .java
        )
    }

    /**
     * Built on first access, which happens in initView. Each row type is mapped to its own item
     * adapter.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            register(
                PageResult::class.java,

                CategoryAdapter(ScanResult(this@DocumentSortFragment))
            )
            register(
                Track::class.java,
                CleanupItemAdapter(OpenFileLambda(this@DocumentSortFragment))
            )
        }
    }



    override fun initData() {

        // A missing ids argument throws here, so the fragment must be created through newInstance.
        ids =
            arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 149))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 111))
        // Grouping defaults to on when no arguments are present.
        groupByDate = arguments?.getBoolean(StringCipher.decode(byteArrayOf(), 235)) ?: true

        (mModel as DocumentViewModel).selections.observe(
            viewLifecycleOwner, SelectionObserver(this)
        )

        (mModel as DocumentViewModel).pages.observe(
            viewLifecycleOwner, EmptyViewObserver(this)
        )

        // This observer is tied to the fragment's own lifecycle, not to the view's lifecycle as
        // the two above are.
        SelectionTracker.getInstance().selectionLiveData.observe(
            this,
            SelectAllObserver<Any?>(this)
        )
        (mModel as DocumentViewModel).pages.value = (mModel as DocumentViewModel).query

    }

    override fun initView() {
        val gridLayoutManager = LinearLayoutManager(requireActivity())

        (mBinding as FragmentDocumentSortBinding).recyclerView.let {
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
        }

        (mBinding as FragmentDocumentSortBinding).selectAll.setOnClickListener {
            if (isAllSelected) {
                SelectionTracker.getInstance().clear()
            } else {
                // This throws if documents has not been set yet.
                SelectionTracker.getInstance().setSelection(documents!!, false)
            }
        }

    }




    override fun onDestroyView() {
        super.onDestroyView()
    }

}
