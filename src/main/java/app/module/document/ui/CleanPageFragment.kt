/*
 * Shows three DocumentSortFragment pages in a view pager, gives each tab a custom view, and wires
 * share and delete buttons to listeners that receive this fragment. The DocumentViewModel comes
 * from the activity's ViewModelProvider, so it lives as long as the activity. initData feeds the
 * shared selection tracker into a MutableBox observer. Whenever the model's adapterLiveData posts,
 * it copies model.query into model.pages so the list pages reload. deleteItemFrom removes a Track
 * by its document URI, or by its file path when it has no URI.
 */
package app.module.document.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.module.cleanup.R
import app.module.cleanup.databinding.FragmentCleanBinding
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import app.sort.popup.SortPagerAdapter
import app.model.state.TitledSelection
import app.selection.tracker.SelectionTracker
import app.common.util.TabFactory
import app.module.document.viewmodel.DocumentViewModel
import app.model.Track
import app.module.file.util.FileUtils
import strings.codec.StringDecoder as ByteStringDecoder
import com.vellafen.module.widget.TxTab
import strings.codec.StringDecoder

class CleanPageFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        const val INITIAL_TAB = 0

        fun modelOf(fragment: CleanPageFragment): DocumentViewModel = fragment.model
    }

    private val tabFactory = TabFactory()

    override fun getLayoutId(): Int
        = R.layout.cleanup_fragment_document_clean

    val model: DocumentViewModel
        get() = mModel as DocumentViewModel

    val binding: FragmentCleanBinding
        get() = mBinding as FragmentCleanBinding

    override fun getViewModel(): BaseViewModel {
        // The model is scoped to the activity, not the fragment, so the same instance survives
        // this fragment's view being recreated. Any other caller that asks this activity's
        // provider for a DocumentViewModel gets this same instance.
        return ViewModelProvider(requireActivity(), DocumentViewModel.Factory()).get(DocumentViewModel::class.java)
    }

    override fun initData() {
        // This fragment is the lifecycle owner, so MutableBox receives selection updates only
        // while the fragment is at least started. The observer is removed when the fragment is
        // destroyed.
        SelectionTracker.instance.selectionLiveData.observe(
            this,
            MutableBox(this)
        )
        // what a delete posts (the tile, its deleted documents gone): the list pages read its documents anew
        model.adapterLiveData.observe(this) { model.pages.value = model.query }
    }

    val tabs: MutableList<TxTab> = mutableListOf()

    override fun initView() {
        val sortFragments: MutableList<Fragment> = ArrayList()

        //生成排序界面
        sortFragments.add(DocumentSortFragment.newInstance(tabFactory.tabModes, true))
        // Pages are added in tab order: modes, types, then the filter list. The custom tab views
        // built below must follow this same order.
        sortFragments.add(DocumentSortFragment.newInstance(tabFactory.tabTypes, false))
        val filterTypes = arrayListOf(0, 16, 32, 128, 256, 64, 512)
        sortFragments.add(DocumentSortFragment.newInstance(filterTypes, false))

        //设置viewPager的适配器
        binding.viewPager.adapter = SortPagerAdapter(
            sortFragments,
            requireActivity().supportFragmentManager
        )

        //viewpager的监听
        binding.viewPager.addOnPageChangeListener(
            PageChangeListener(this)
        )
        //tab的点击监听
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        // setupWithViewPager creates one tab per adapter page, and the customView loop below needs
        // those tabs, so this call must come first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The adapter was just given three pages, so this is three. The 0 fallback applies only to
        // a null adapter and would skip the loop.
        val tabCount = binding.viewPager.adapter?.count ?: 0

        //设置tab的布局
        tabs.add(
            tabFactory.buildTabLayout(
                ByteStringDecoder.decode(byteArrayOf(), 75),
                tabFactory.createTabItems(
                    SuspendFunction(this), PopDownFragment(this)
                )
            )
        )
        tabs.add(
            tabFactory.buildTabLayout(
                StringDecoder.decode(byteArrayOf(), 71),
                tabFactory.createTabItemsWithIds(
                    ViewCompat(this), ModeLambda(this)
                )
            )
        )

        // These six options fill the third tab. Each starts unselected (false) and has its own
        // action object that holds this fragment.
        val titledSelections: MutableList<TitledSelection> = ArrayList()

        titledSelections.add(
            TitledSelection(
                ByteStringDecoder.decode(byteArrayOf(), 248), false, FirstOptionAction(this)
            )
        )

        titledSelections.add(
            TitledSelection(
                ByteStringDecoder.decode(byteArrayOf(), 205), false, SecondOptionAction(this)
            )
        )
        titledSelections.add(
            TitledSelection(
                StringDecoder.decode(byteArrayOf(), 195), false, ThirdOptionAction(this)
            )
        )
        titledSelections.add(
            TitledSelection(
                ByteStringDecoder.decode(byteArrayOf(), 210), false, FourthOptionAction(this)
            )
        )
        titledSelections.add(
            TitledSelection(
                StringDecoder.decode(byteArrayOf(), 225), false, FifthOptionAction(this)
            )
        )
        titledSelections.add(
            TitledSelection(
                ByteStringDecoder.decode(byteArrayOf(), 107), false, SixthOptionAction(this)
            )
        )
        tabs.add(
            tabFactory.buildTabLayout(
                ByteStringDecoder.decode(byteArrayOf(), 18),
                titledSelections
            )
        )

        // tabs[i] pairs page i with the i-th view built above, so tabs needs at least tabCount
        // entries. With three pages and three views, every tab gets a view.
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.customView = tabs[i]
            }
        }

        // 缓存 page 数量
        binding.viewPager.offscreenPageLimit = 3

        binding.viewPager.currentItem = INITIAL_TAB

        binding.shareButton.setOnClickListener(ShareClickListener(
            this
        ))

        //删除
        binding.deleteButton.setOnClickListener(DeleteClickListener(
            this
        ))
    }

    // the page's model and delete step under the names its actions call
    fun model(): DocumentViewModel = model

    fun deleteItemFrom(item: Track): Boolean = delete(item)

    /**
     * An item with a fileUri is removed through DocumentsContract, and any exception is returned
     * as false instead of being thrown. The path-based FileUtils.delete decides the result only
     * when fileUri is null. Because let yields a non-null Boolean, a failed URI delete never falls
     * through to the path.
     */
    private fun delete(item: Track): Boolean {
        return item.fileUri?.let {
            try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.application().contentResolver,
                    it
                )
                true
            } catch (e: Exception) {
                false
            }
        } ?: FileUtils.delete(item.path)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
