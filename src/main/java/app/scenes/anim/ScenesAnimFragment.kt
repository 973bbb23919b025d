/*
 * Runs a scene's Lottie animation screen, backed by a ScenesViewModel shared across the activity.
 * getViewModel supplies that model. Every other method relies on mModel being a ScenesViewModel
 * and mBinding being a ScenesFragmentBinding, and the casts throw otherwise. initView fills the
 * header and toolbar and observes adLoadResult. The start methods set the progress text or show a
 * task list, then play the looping, task-driven, scene or background animation.
 */
package app.scenes.anim

import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View
import ui.binding.base.BaseViewModel
import app.model.Consumer
import app.model.TripleCallback
import app.lib.dialog.util.PagedDialog
import cn.app.main.R.id as DownloadServiceHolder
import cn.app.main.R.layout as ResourceIds
import app.lib.scenes.databinding.ScenesFragmentBinding
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.task.TaskFragment
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringTools
import app.ui.widget.text.span.util.ResourcesUtil
import com.vellafen.sceneslib.ui.LottieFragment
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScenesAnimFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Receives each value passed to notifyVisibility; while it is null, those calls do nothing.
     */
    var visibilityListener: Consumer<Boolean>? = null

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 168)
        }
    }

    /**
     * The cast throws if mBinding is null or was inflated from a layout other than the one
     * returned by getLayoutId.
     */
    fun requireBinding(): ScenesFragmentBinding {
        return mBinding as ScenesFragmentBinding
    }

    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_scenes_anim
    }

    /**
     * Performs the same lookup as ViewModelProvider with its default key. The store belongs to the
     * activity, so fragments of that activity asking for ScenesViewModel this way share one
     * instance.
     */
    override fun getViewModel(): BaseViewModel {
        val owner = requireActivity()
        val factory = AdViewModelFactory()
        val viewModelStore = owner.viewModelStore
        // Local and anonymous classes have no canonical name, so no key can be formed.
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = ScenesViewModel::class.java
        val key = StringTools.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        // Reuses the activity-scoped model if one is stored, otherwise creates and stores a new one.
        var model: ViewModel? = viewModelStore.get(key)
        // A missing entry or one of another type fails this check and is replaced under the same
        // key by a freshly created model.
        if (modelClass.isInstance(model)) {
            // The requery hook runs only when the factory implements OnRequeryFactory, letting it
            // act on a reused model.
            if ((factory as Any) is ViewModelProvider.OnRequeryFactory) {
                (factory as Any as ViewModelProvider.OnRequeryFactory).onRequery(model!!)
            }
        } else {
            model = factory.create(modelClass)
            viewModelStore.put(key, model)
        }
        return model as ScenesViewModel
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The header description gets the result of ResourcesUtil.highlightKeywords. The observer is
     * bound to viewLifecycleOwner, so it stops receiving updates when the view is destroyed. The
     * toolbar loses its background and navigation icon and is titled with the scene name.
     */
    override fun initView() {
        val color =
            ResourcesUtil.highlightKeywords(
                oO0oOo00.o00O0oO(byteArrayOf(), 252),
                arrayOf(oO0oOo00.o00O0oO(byteArrayOf(), 169)),
                Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 117)))

        requireBinding().headerLayout.descText.text = color
        (mModel as ScenesViewModel).adLoadResult.observe(
            viewLifecycleOwner, AnimVisibilityObserver<Boolean>(this))
        requireBinding().toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        requireBinding().toolbarLayout.toolbar.title = (mModel as ScenesViewModel).getSceneConfig().name
        requireBinding().toolbarLayout.toolbar.navigationIcon = null
    }

    /**
     * The loop starts before the tasks run. For example, with p1 = 5 the callback plays the
     * animation once at p2 = 4, and again for each later call with p2 of 4 or more. With p1 = 0,
     * any p2 of -1 or more triggers it.
     */
    override fun startLoadingAnim(listener: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loopSceneAnimation(requireBinding().lottieView, listener)
        val model = mModel as ScenesViewModel
        val taskRun = object : TripleCallback<Int, Int, Boolean> {
            override fun onProgress(p1: Int, p2: Int, p3: Boolean) {
                // Plays the animation once when the last step is reached.
                if ((p2 as Int) >= (p1 as Int) - 1) {
                    (mModel as ScenesViewModel).playSceneAnimationOnce(requireBinding().lottieView, listener)
                }
            }
        }
        model.runSceneTasks(model.getScene().getTasks(), taskRun)
    }

    override fun notifyVisibility(b: Boolean) {
        if (visibilityListener != null) {
            visibilityListener!!.accept(b)
        }
    }

    override fun startSceneAnim(listener: Consumer<Boolean>) {
        // With a task list, the progress text is hidden and a TaskFragment is placed in
        // task_layout with an empty tag. With null tasks, the progress text ends with the scene
        // name and '中'. The scene animation plays in both cases.
        if ((mModel as ScenesViewModel).getScene().getTasks() != null) {
            requireBinding().progressText.visibility = View.GONE
            requireBinding().taskContainer.visibility = View.VISIBLE
            PagedDialog.showFragment(
                childFragmentManager,
                TaskFragment(),
                DownloadServiceHolder.task_layout,
                "")
        } else {
            requireBinding().progressText.visibility = View.VISIBLE
            requireBinding().taskContainer.visibility = View.GONE
            requireBinding().progressText.text = StringTools.newBuilder(byteArrayOf(), 47, requireBinding().progressText)
                .append((mModel as ScenesViewModel).getSceneConfig().name).append('中')
                .toString()
        }
        (mModel as ScenesViewModel).playSceneAnimation(requireBinding().lottieView, listener)
    }

    /**
     * Unlike startSceneAnim, this leaves the visibility of progressText and taskContainer
     * unchanged, so the new text is seen only if progressText is already visible.
     */
    override fun startBackgroundAnim(listener: Consumer<Boolean>) {
        requireBinding().progressText.text = StringTools.newBuilder(byteArrayOf(), 43, requireBinding().progressText)
            .append((mModel as ScenesViewModel).getSceneConfig().name)
            .append(StringDecoder.decode(byteArrayOf(), 234)).toString()
        (mModel as ScenesViewModel).playBackgroundAnimation(requireBinding().lottieView, listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
