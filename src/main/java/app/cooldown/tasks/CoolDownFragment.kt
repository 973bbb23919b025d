/*
 * Runs a cool-down scene screen whose progress text follows CoolDownViewModel and whose Lottie
 * animations and scene tasks go through ScenesViewModel. Both view models are obtained through the
 * activity, so other fragments in the same activity asking for the same class get the same
 * instances. When the scene starts, the progress text is shown, TaskFragment is placed in
 * task_layout and the animation plays. While the scene runs, the animation loops until the last
 * task reports, then plays once. When the scene ends, the progress text is hidden and the
 * background animation plays.
 */
package app.cooldown.tasks

import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.lib.util.text.span.StringUtils
import app.crash.report.FragmentNavigator
import app.model.Consumer
import app.core.scenes.R
import app.core.scenes.databinding.CoolDownBinding
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.task.TaskFragment
import ui.binding.base.BaseViewModel
import com.vellafen.sceneslib.ui.LottieFragment
import oOOO0O0.OooO0oO.oO0oOo00

class CoolDownFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    companion object {
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 197)
        }
    }

    /**
     * Receives the start flag from onSceneStateChanged; while null, state changes reach nobody.
     */
    var visibilityConsumer: Consumer<Boolean>? = null

    /**
     * Created on first access through the activity's store, so it is shared with other fragments
     * in the same activity.
     */
    val viewModelLazy by lazy {
        ViewModelProvider(
            requireActivity(),
            CoolDownViewModelFactory()
        )[CoolDownViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_cool_down
    }

    /**
     * Each call goes to the activity's store and returns the ScenesViewModel already kept there.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            this@CoolDownFragment.requireActivity(),
            AdViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModelLazy.progress.observe(viewLifecycleOwner) { progress ->
            with(mBinding as CoolDownBinding) {
                progressText.text = "$progress"
            }
        }
    }

    override fun initView() {
        val text = StringUtils.highlight(
            oO0oOo00.o00O0oO(byteArrayOf(), 225),
            arrayOf(),
            Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 68))
        )
        with(mBinding as CoolDownBinding) {
            header.contentText.text = text
        }
        with(mModel as ScenesViewModel) {
            adLoadResult.observe(this@CoolDownFragment, AdLoadResultObserver(this@CoolDownFragment))
        }
        (mBinding as CoolDownBinding).toolbarLayout.run {
            toolbarBackground.setBackgroundResource(android.R.color.transparent)
            toolbar.apply {
                // The title comes from the scene config, and clearing the navigation icon leaves
                // no back button.
                title = (mModel as ScenesViewModel).getSceneConfig().title
                navigationIcon = null
            }
        }
    }

    override fun onSceneRun(callback: Consumer<Boolean>) {
        val scenesViewModel = mModel as ScenesViewModel
        scenesViewModel.loopSceneAnimation((mBinding as CoolDownBinding).lottieView, callback)

        (mModel as ScenesViewModel).runSceneTasks(
            viewModelLazy.taskData,
            { total, index, isComplete ->
                // the last task has been reached
                if (index >= total - 1) {
                    (mModel as ScenesViewModel).playSceneAnimationOnce(
                        (mBinding as CoolDownBinding).lottieView, callback
                    )
                }
            },
        )

    }

    override fun onSceneStateChanged(start: Boolean) {
        visibilityConsumer?.accept(start)
    }

    override fun onSceneStart(callback: Consumer<Boolean>) {
        with(mBinding as CoolDownBinding) {
            progressText.visibility = View.VISIBLE
        }
        // Reading this forces the lazy view model to be created before TaskFragment appears; the
        // value itself is discarded.
        viewModelLazy.taskData
        // The child manager keeps TaskFragment inside this fragment's lifecycle.
        FragmentNavigator.showFragment(
            childFragmentManager,
            TaskFragment(), R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).run {
            playSceneAnimation(
                (mBinding as CoolDownBinding).lottieView, callback
            )
        }
    }


    override fun onSceneEnd(b: Consumer<Boolean>) {
        with(mBinding as CoolDownBinding) {
            // Hidden so the progress text does not show during the background animation.
            progressText.visibility = View.GONE
        }
        (mModel as ScenesViewModel).run {
            playBackgroundAnimation(
                (mBinding as CoolDownBinding).lottieView, b
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
