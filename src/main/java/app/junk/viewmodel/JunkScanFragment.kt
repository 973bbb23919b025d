/*
 * Runs a junk-scan screen. It hands a cached list to a fragment-scoped JunkViewModel and shows
 * that model's total size as a value and a unit. It then drives Lottie animations through an
 * activity-scoped ScenesViewModel. The scan, task and end phases each show or hide the size views
 * before starting their animation. The end phase also writes a description into the shared scene
 * config, and dispatchResult passes the ad decision to resultCallback.
 */
package app.junk.viewmodel

import ui.binding.base.BaseViewModel
import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment

import app.base.util.common.format.size.SpanHelper
import app.base.util.common.format.size.TextFormatter
import app.base.util.common.memory.cache.DataCache
import strings.codec.StringDecoder as StringOutlines
import strings.codec.StringDecoder as TextDecoder
import app.model.Consumer
import app.scenes.lib.R
import app.scenes.lib.databinding.JunkBinding
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.task.TaskFragment
import app.scenes.ui.fragment.FragmentUtils
import strings.codec.StringDecoder

class JunkScanFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    var resultCallback: Consumer<Boolean>? = null
    /**
     * Created on first read of junkViewModel and scoped to this fragment, so it outlives
     * configuration changes but is not shared with the activity.
     */
    val viewModelLazy = lazy { ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java) }
    val junkViewModel: JunkViewModel
        get() = viewModelLazy.value

    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_junk

    /**
     * Scoped to requireActivity, so the hosting activity and its other fragments get this same
     * instance; it throws if the fragment is not attached.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        // With as?, a missing entry or a non-list value becomes null, and that null is still
        // passed to setJunkList.
        val junkList = DataCache.instance.get(StringDecoder.decode(byteArrayOf(), 177)) as? List<*>
        junkViewModel.setJunkList(junkList)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A value that is
        // not a Long fails the cast.
        junkViewModel.totalSizeLiveData.observe(viewLifecycleOwner) { size ->
            (mBinding as JunkBinding).sizeValueText.text = TextFormatter.formatValue(
                size as Long
            )
            (mBinding as JunkBinding).sizeUnitText.text = TextFormatter.formatUnit(size)
        }
    }

    override fun initView() {
        val tipText = StringDecoder.decode(byteArrayOf(), 235)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it recognises.
        val spannable = SpanHelper.highlight(tipText, arrayOf(), Color.parseColor(StringDecoder.decode(byteArrayOf(), 83)))
        (mBinding as JunkBinding).tipLayout.tipText.text = spannable
        (mModel as ScenesViewModel).adLoadResult.observe(this, ScanResult(this))
        (mBinding as JunkBinding).toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        (mBinding as JunkBinding).toolbarLayout.toolbar.title = (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as JunkBinding).toolbarLayout.toolbar.navigationIcon = null
    }

    override fun startScanAnimation(callback: Consumer<Boolean>) {
        (mBinding as JunkBinding).sizeValueText.visibility = View.VISIBLE
        (mBinding as JunkBinding).sizeUnitText.visibility = View.VISIBLE
        (mBinding as JunkBinding).scanInfoView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playStartAnimation((mBinding as JunkBinding).lottieView, callback)
        // The progress check value >= total - 1 passes for a total of 5 when value is 4 or more.
        // With a total of 0, any value of -1 or above passes.
        val entryGroup = junkViewModel.buildTaskList()
        (mModel as ScenesViewModel).runSceneTasks(
            entryGroup
        ) { total: Int, value: Int, _: Boolean ->
            // Once the last task has been reached, play the scene animation a single time
            if (value >= total - 1) {
                (mModel as ScenesViewModel).playSceneAnimationOnce(
                    (mBinding as JunkBinding).lottieView,
                    callback
                )
            }
        }
    }

    override fun startTaskAnimation(callback: Consumer<Boolean>) {
        (mBinding as JunkBinding).sizeValueText.visibility = View.GONE
        (mBinding as JunkBinding).sizeUnitText.visibility = View.GONE
        (mBinding as JunkBinding).scanInfoView.visibility = View.GONE
        junkViewModel.buildTaskList()
        // Using childFragmentManager ties the TaskFragment to this fragment's lifecycle. It is
        // placed in task_layout with an empty tag.
        FragmentUtils.addFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).playSceneAnimation((mBinding as JunkBinding).lottieView, callback)
    }

    override fun dispatchResult(showAd: Boolean) {
        // When no callback is set, the showAd decision is dropped.
        if (resultCallback != null) {
            resultCallback!!.accept(showAd)
        }
    }

    override fun startEndAnimation(callback: Consumer<Boolean>) {
        (mBinding as JunkBinding).sizeValueText.visibility = View.GONE
        (mBinding as JunkBinding).sizeUnitText.visibility = View.GONE
        (mBinding as JunkBinding).scanInfoView.visibility = View.GONE
        // Value and unit are joined with nothing between them, and totalSize is read twice.
        val size =
            TextFormatter.formatValue(junkViewModel.totalSize) + TextFormatter.formatUnit(
                junkViewModel.totalSize
            )
        val sceneConfig = (mModel as ScenesViewModel).sceneConfig
        // Set before playBackgroundAnimation, so the config already holds the new description when
        // that animation starts.
        sceneConfig.setDescription(
            if (ScenesManager.getInstance()
                    .isShowSize()
            ) {
                val builder = StringBuilder()
                // StringOutlines and TextDecoder are both import aliases of StringDecoder. The
                // size text is added to the builder here, and buildDecoded's result becomes the
                // description.
                StringOutlines.appendDecoded(byteArrayOf(), 197, builder, size)
                StringOutlines.buildDecoded(byteArrayOf(), 167, builder)
            } else {
                TextDecoder.decode(byteArrayOf(), 194)
            }
        )
        (mModel as ScenesViewModel).playBackgroundAnimation((mBinding as JunkBinding).lottieView, callback)
    }

    companion object {
        init {
            // Runs once, when the class is initialised, before any instance is created.
            TextDecoder.decode(byteArrayOf(), 154)
        }
    }
}
