/*
 * Shows a junk-clean screen whose behaviour depends on an integer clean type read from the
 * fragment arguments. initData builds the summary header, the junk list with three category rows
 * and the recommendation area, then observes the view model's results and the task's progress. It
 * creates a task from the factory for types 2 and 4 and finally calls requestPermissions. That
 * method scans installed non-system packages and either starts the task or shows recommended
 * scenes and reports a stats event. EventBus events posted between initData and onDestroyView
 * update single rows of the junk list.
 */
package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.util.text.parse.TypeListParser
import app.bootstrap.ListenerDispatcher as EventReporter
import app.di.baseAppComponent
import ui.binding.base.BaseBindingFragment
import core.cleanup.res.R
import core.cleanup.res.databinding.CleanupFragmentTencentCleanBinding
import core.cleanup.scenes.model.entity.SceneInfo
import core.cleanup.task.entity.JunkItem
import core.cleanup.task.junk.JunkCleanTask
import core.cleanup.task.junk.factory.CleanTaskFactory
import core.cleanup.task.junk.manager.impl.CleanTaskManager
import core.cleanup.tx.callback.CleanTaskListener
import core.cleanup.tx.callback.JunkCheckListener
import core.cleanup.tx.callback.JunkCleanListener
import core.cleanup.tx.callback.JunkItemClickListener
import core.cleanup.tx.callback.ScanResultObserver
import core.cleanup.tx.callback.SummaryActionListener
import core.cleanup.tx.callback.TaskProgressObserver
import core.cleanup.tx.event.CleanEvent
import core.cleanup.tx.model.JunkContainerTypeBean
import core.cleanup.tx.stats.TxStats
import app.clean.ui.junk.JunkContainerView
import app.clean.ui.junk.JunkSummaryContainer
import app.clean.ui.junk.ToolbarBackListener
import core.cleanup.tx.vm.TxCleanViewModel
import strings.codec.StringDecoder as StatsHelper
import strings.codec.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import strings.codec.StringDecoder as TextDecoder

/**
 * Registered with ARouter under this path so callers can obtain the fragment by route instead of
 * by class.
 */
@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseBindingFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {
    /**
     * Defaults to 2 when no arguments exist; only 2 and 4 select a task and a package check, so
     * any other value leads to the recommendation layout.
     */
    var cleanType: Int = 2
    var itemList: ArrayList<JunkItem> = arrayListOf()
    /**
     * Stays null until initData picks a factory method, and remains null for types other than 2
     * and 4.
     */
    private var cleanTask: JunkCleanTask? = null
    /**
     * Assigned in initData before requestPermissions reads it; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cleanView: JunkSummaryContainer
    private lateinit var recommendContainer: RecommendViewContainer
    lateinit var cleanController: JunkContainerView

    /**
     * Requests no permissions; it re-reads the type, checks whether the package for that type is
     * installed, and chooses between the recommendation screen and starting the clean task.
     */
    private fun requestPermissions() {
        cleanType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 226)) ?: 2

        //判断是否安装所需app
        val context = baseAppComponent.context()
        // User-installed apps other than this one
        val installedList = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        // Flag 0 asks for no extra package details; only packageName and applicationInfo are read
        // below.
        for (info in packageManager.getInstalledPackages(0)) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                // Drops this app and system apps: for example, flags with the FLAG_SYSTEM bit set
                // give a non-zero AND and are skipped.
                if (applicationInfo != null && info.packageName != context.packageName
                        && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0) {
                    installedList.add(info)
                }
            }
        }
        var appInstalled = false
        // Only types 2 and 4 have a package to match; for any other type appInstalled stays false.
        when (cleanType) {
            2 -> {
                for (info in installedList) {
                    if (info.packageName.equals(TextDecoder.decode(byteArrayOf(), 30))) {
                        appInstalled = true
                    }
                }
            }
            4 -> {
                for (info in installedList) {
                    if (info.packageName.equals(TextDecoder.decode(byteArrayOf(), 248))) {
                        appInstalled = true
                    }
                }
            }
        }
        if (!appInstalled) {
            cleanView.run {
                //首次扫描动画
                binding.lottieView.apply {
                    // Resets to the first frame each time, but loads the JSON and image folder
                    // only when no animation is set yet, so repeated calls do not reload it.
                    cancelAnimation()
                    progress = 0f
                    if (animation == null) {
                        repeatCount = LottieDrawable.INFINITE
                        repeatMode = LottieDrawable.RESTART
                        imageAssetsFolder = uiConfig?.imageAssetsFolder
                        setAnimation(uiConfig?.animationJson)
                    }
                }
                val tipText = binding.tipText
                tipText.text = uiConfig?.tipText

                // The action view is hidden because there is nothing to clean on this branch.
                binding.actionView.visibility = View.GONE
                binding.toolbarLayout.toolbar.apply {
                    // Here type is the summary container's own type, which was given cleanType
                    // when it was built.
                    when (type) {
                        2 -> {
                            title = TextDecoder.decode(byteArrayOf(), 21)
                        }
                        4 -> {
                            title = TextDecoder.decode(byteArrayOf(), 117)
                        }
                    }

                    setNavigationOnClickListener(ToolbarBackListener(this))
                }
            }
            // Swaps the visible area: recommendations shown, junk list hidden.
            mBinding.recommendLayout.visibility = View.VISIBLE
            mBinding.junkLayout.visibility = View.GONE
            val event = TextDecoder.decode(byteArrayOf(), 185)
            // The stats value follows cleanType, with a fallback value for types other than 2 and
            // 4.
            val data = when (cleanType) {
                2 -> TextDecoder.decode(byteArrayOf(), 118)
                4 -> StringDecoder.decode(byteArrayOf(), 157)
                else -> StringDecoder.decode(byteArrayOf(), 89)
            }
            TxStats.report(event, data)
        } else {
            // Runs only when a task was created; the same type-dependent value is used as a param,
            // put again under a second key, and sent before the task is handed to the
            // CleanTaskManager singleton.
            cleanTask?.let { task ->
                Log.d(TextDecoder.decode(byteArrayOf(), 117),
                        TextDecoder.decode(byteArrayOf(), 70))
                val data = when (task.type) {
                    2 -> {
                        TextDecoder.decode(byteArrayOf(), 118)
                    }
                    4 -> {
                        StringDecoder.decode(byteArrayOf(), 157)
                    }
                    else -> StringDecoder.decode(byteArrayOf(), 89)
                }
                val params = StatsHelper.paramsOf(byteArrayOf(), 53, data)
                params.put(StringDecoder.decode(byteArrayOf(), 178), data)
                StatsHelper.send(byteArrayOf(), 133, EventReporter, params)
                CleanTaskManager.getInstance().start(task)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun getViewModel(): TxCleanViewModel {
        // The factory builds the view model, and it is kept in this fragment's viewModelStore so
        // it survives configuration changes.
        return ViewModelProvider(viewModelStore, TxCleanViewModel.Factory())
                .get(TxCleanViewModel::class.java)
    }

    /**
     * Empty because all setup needs arguments and the activity, which initData handles.
     */
    override fun initView() {
    }

    override fun initData() {
        cleanType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 46)) ?: 2


        // The check avoids registering the fragment twice if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        cleanView = JunkSummaryContainer(requireActivity(), cleanType, SummaryActionListener(this)).apply {
            uiConfig = TxUiHelper.getUiConfig(this@TxCleanFragment.cleanType)
        }
        // Clears the previous summary so that a repeated call does not stack headers.
        mBinding.summaryLayout.removeAllViews()
        mBinding.summaryLayout.addView(cleanView.rootView)

        cleanController = JunkContainerView(requireActivity(),
                JunkCleanListener(this), JunkItemClickListener(this),
                JunkCheckListener(this)).apply {
            type = cleanType
        }
        mBinding.junkLayout.addView(cleanController.rootView)
        // This local list is separate from the itemList field; it holds the three category rows,
        // with ids 2, 3 and 4.
        val itemList = arrayListOf<JunkContainerTypeBean>().apply {
            //照片
            add(JunkContainerTypeBean(2,
                    R.drawable.cleanup_icon_img, TextDecoder.decode(byteArrayOf(), 235),
                    TextDecoder.decode(byteArrayOf(), 187)))
            //视频
            add(JunkContainerTypeBean(3,
                    R.drawable.cleanup_icon_video, TextDecoder.decode(byteArrayOf(), 117),
                    TextDecoder.decode(byteArrayOf(), 8)))
            //文档
            add(JunkContainerTypeBean(4,
                    R.drawable.cleanup_icon_document, StringDecoder.decode(byteArrayOf(), 150),
                    StringDecoder.decode(byteArrayOf(), 251)))

        }
        cleanController.adapter.submitList(itemList)
        cleanController.uiConfig = TxUiHelper.getUiConfig(cleanType)

        recommendContainer = RecommendViewContainer(requireActivity())
        mBinding.recommendLayout.addView(recommendContainer.rootView)
        // getScene may return null, and then the recommendation list stays empty.
        val recommendList = ScenesManager.instance.getScene(cleanType)?.getRecommendTypes()
        val items = arrayListOf<SceneInfo>()
        // With parsed ids a, b, c, d where b has no scene, take(3) keeps a, b and c, and
        // mapNotNull leaves the scenes for a and c.
        recommendList?.let {
            // At most three recommended scenes
            TypeListParser.parse(it).take(3).mapNotNullTo(items) { id ->
                ScenesManager.instance.getScene(id)
            }
        }
        recommendContainer.showScenes(recommendContainer.mode, items)
        // The observer is bound to the fragment's lifecycle, so it stops receiving results when
        // the fragment is stopped.
        mModel.resultData.observe(this, ScanResultObserver(this))
        // One listener instance is passed to whichever factory method runs.
        val task = CleanTaskListener()
        when (cleanType) {
            2 -> {
                cleanTask = CleanTaskFactory.createWeixinTask(task)
            }
            4 -> {
                cleanTask = CleanTaskFactory.createQqTask(task)
            }
        }
        // progressData may be null; when present, its updates go to TaskProgressObserver.
        cleanTask?.let { task ->
            task.progressData?.let {
                it.observe(this, TaskProgressObserver(this))

            }

        }
        // Must come last because it uses cleanView, cleanTask and the layouts set up above.
        requestPermissions()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the guarded registration in initData, so no events reach a fragment whose view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivers the event on the UI thread, so updateItem changes views there whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CleanEvent) {
        cleanController.updateItem(event.type, event.value)
    }

    companion object {
        /**
         * Companion state is shared by every instance of this fragment in the process.
         */
        var flag = false
    }


}
