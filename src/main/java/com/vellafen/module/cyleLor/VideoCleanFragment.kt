/*
 * Shows two MediaListFragment pages in a ViewPager, gives each TabLayout tab a custom TxTab view,
 * and acts on the items held by the shared SelectionTracker. Observer objects built with this
 * fragment watch the tracker's selection and the view model's pending value. The clean button
 * reports an event, opens a confirm dialog through TabFactory, and on confirm starts a
 * CleanSelectedTask. The save button writes each selected file to the media store through a
 * three-step StepRunner chain that ends by hiding the loading view.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ui.binding.base.BaseBindingFragment
import ui.binding.base.BaseViewModel
import app.context.AppContext as AppContextProvider
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.ListViewHolder
import app.sort.popup.SortPagerAdapter
import app.ui.tracking.AnalyticsReporter
import app.gallery.queue.RemoveQueue
import com.cleaner.module.media.CleanSelectedTask
import com.cleaner.module.media.FirstTabPrimaryListener
import com.cleaner.module.media.FirstTabSecondaryListener
import com.cleaner.module.media.MediaListFragment
import com.cleaner.module.media.PendingObserver
import com.cleaner.module.media.SecondTabPrimaryListener
import com.cleaner.module.media.SecondTabSecondaryListener
import com.cleaner.module.media.SelectionObserver
import com.cleaner.module.media.VideoPageChangeListener
import com.cleaner.module.media.VideoTabSelectedListener
import app.selection.tracker.SelectionTracker
import app.common.util.TabFactory
import com.cleaner.module.viewmodel.DocumentViewModel
import app.media.scan.MediaStoreWriter
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.module.widget.TxTab
import strings.codec.StringDecoder as StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oOOO0O0.OooO0oO.oO0oOo00
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseBindingFragment<ListViewHolder, DocumentViewModel>() {

    var stateLiveData: (() -> Unit)? = null
    var cleanModel: RemoveQueue? = null
    /**
     * Replaced by the new CleanSelectedTask each time a clean is confirmed, and set before the
     * task runs.
     */
    var pendingTask : Runnable? = null
    /**
     * Custom tab views by page position: entry i becomes the view of tab i, so the order must
     * match the adapter's pages.
     */
    var tabs: MutableList<TxTab> = ArrayList()
    var tabFactory = TabFactory()

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }


    override fun getViewModel(): DocumentViewModel {
        // The provider is scoped to the activity, so every fragment of that activity that asks for
        // DocumentViewModel gets the same instance.
        return ViewModelProvider(requireActivity(), DocumentViewModel.Factory()).get(DocumentViewModel::class.java)
    }

    override fun initData() {
        // Both observers use the fragment itself as lifecycle owner, so they stay registered until
        // the fragment is destroyed.
        SelectionTracker.instance().selectionLiveData.observe(this, SelectionObserver(this))
        mModel.pending.observe(this, PendingObserver(this))
    }

    override fun initView() {
        val fragments = ArrayList<Fragment>()
        // The first page gets tabModes with the flag true and the second gets tabTypes with false.
        fragments.add(MediaListFragment.newInstance(
            tabFactory.tabModes,
            true,
            oO0oOo00.o00O0oO(byteArrayOf(), 160)
        ))

        fragments.add(MediaListFragment.newInstance(
            tabFactory.tabTypes,
            false,
            oO0oOo00.o00O0oO(byteArrayOf(), 211)
        ))

        mBinding.viewPager.adapter = SortPagerAdapter(
            fragments,
            requireActivity().supportFragmentManager
        )

        // 页面切换监听
        mBinding.viewPager.addOnPageChangeListener(VideoPageChangeListener(this))
        mBinding.tabLayout.addOnTabSelectedListener(VideoTabSelectedListener())
        // 将 TabLayout 和 ViewPager 关联起来
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // 添加 tabItem
        val pageCount = mBinding.viewPager.adapter?.count ?: 0

        tabs.add(
            tabFactory.createTabItems(
            oO0oOo00.o00O0oO(byteArrayOf(), 39),
            tabFactory.createTabItemsWithIds(FirstTabPrimaryListener(this), FirstTabSecondaryListener(this))
        ))
        tabs.add(
            tabFactory.createTabItems(
            oO0oOo00.o00O0oO(byteArrayOf(), 98),
            tabFactory.createTabItemsWithListeners(SecondTabPrimaryListener(this), SecondTabSecondaryListener(this))
        ))

        // This relies on tabs having at least pageCount entries. With two pages and two entries,
        // tab 0 gets tabs[0] and tab 1 gets tabs[1].
        for (i in 0 until pageCount) {
            mBinding.tabLayout.getTabAt(i)?.let { it ->
                it.customView = tabs[i]
            }
        }

        // A limit of 2 is at least the number of pages, so neither page fragment is dropped when
        // the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = DEFAULT_TAB_INDEX

        mBinding.cleanButton.setOnClickListener {
            val selectedItems = SelectionTracker.instance().selectedItems
            // With an empty selection nothing happens: no event is sent and no dialog is shown.
            if (selectedItems.isEmpty()) return@setOnClickListener
            val sourceType = mModel.sourceType

            val pageName = oO0oOo00.o00O0oO(byteArrayOf(), 151)
            // The event label depends only on sourceType. For example, 2 and 4 have their own
            // strings, while 3 or any other value takes the else branch.
            val eventName = when (sourceType) {
                2 -> {
                    oO0oOo00.o00O0oO(byteArrayOf(), 118)
                }

                4 -> {
                    StringCodec.decode(byteArrayOf(), 157)
                }

                else -> {
                    StringCodec.decode(byteArrayOf(), 89)
                }
            }
            AnalyticsReporter.sendPageEvent(pageName, eventName)

            // 确认后执行清理
            tabFactory.showConfirmDialog(requireActivity(), selectedItems, {
                val confirmType = mModel.sourceType
                val confirmEvent = when (confirmType) {
                    2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
                    4 -> StringCodec.decode(byteArrayOf(), 157)
                    else -> StringCodec.decode(byteArrayOf(), 89)
                }
                AnalyticsReporter.sendPageEvent(StringCodec.decode(byteArrayOf(), 56), confirmEvent)
                //显示加载动画
                showLoading(oO0oOo00.o00O0oO(byteArrayOf(), 153))
                setCanceledOnTouchOutside(false)
                val task = CleanSelectedTask(this)
                pendingTask = task
                task.run()
            }, {
                val cancelType = mModel.sourceType
                val cancelEvent = when (cancelType) {
                    2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
                    4 -> StringCodec.decode(byteArrayOf(), 157)
                    else -> StringCodec.decode(byteArrayOf(), 89)
                }
                AnalyticsReporter.sendPageEvent(oO0oOo00.o00O0oO(byteArrayOf(), 119), cancelEvent)
            }, oO0oOo00.o00O0oO(byteArrayOf(), 107))
        }
        mBinding.saveButton.setOnClickListener {
            onSaveClick()
        }

    }

    /**
     * Uses the same empty-selection guard and the same sourceType-to-event mapping as the clean
     * button, under a different page string.
     */
    private fun onSaveClick() {

        val rtMax = SelectionTracker.instance()
        val compare = rtMax.selectedItems
        if (compare.isEmpty()) return
        val width = mModel.sourceType

        val pageName = oO0oOo00.o00O0oO(byteArrayOf(), 123)
        val eventName = when (width) {
            2 -> {
                oO0oOo00.o00O0oO(byteArrayOf(), 118)
            }

            4 -> {
                StringCodec.decode(byteArrayOf(), 157)
            }

            else -> {
                StringCodec.decode(byteArrayOf(), 89)
            }
        }
        AnalyticsReporter.sendPageEvent(pageName, eventName)

        //显示加载动画
        showLoading(oO0oOo00.o00O0oO(byteArrayOf(), 147))
        setCanceledOnTouchOutside(false)

        // The steps run in the order they are added. Each step completes only when its callback
        // resumes with true.
        StepRunner.runner(scope) {
            // 将选中的文件写入媒体库
            addStep(object : StepRunner.Step() {
                // suspendCoroutine suspends the step until the IO job launched in viewScope calls
                // the callback.
                override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
                    val callback = StepRunner.StepContinuation(continuation)
                    viewScope.launch(Dispatchers.IO) {
                        for (compare1 in compare) {
                            // Every selected item must have a non-null path, because of the !!
                            // operator.
                            MediaStoreWriter().saveToMediaStore(AppContextProvider.getAppContext(), compare1.path!!)
                        }
                        // A fixed 2000 ms wait follows the writes, so this step always takes at
                        // least two seconds.
                        delay(2000L)
                        callback.resume(true)
                    }
                }
            })
            addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
                    val callback = StepRunner.StepContinuation(continuation)
                    // Changes the loading text on the main thread, then waits 1000 ms before the
                    // chain moves on.
                    viewScope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(StringCodec.decode(byteArrayOf(), 115))
                        }
                        delay(1000L)
                        callback.resume(true)
                    }
                }
            })
            addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
                    val callback = StepRunner.StepContinuation(continuation)
                    // Resumes the continuation inside the suspendCoroutine block itself, so this
                    // final step ends immediately after the loading view is hidden.
                    hideLoading()
                    callback.resume(true)
                }
            })
        }
    }

    companion object {
        // 默认Tab位置
        const val DEFAULT_TAB_INDEX = 0
    }
}
