/*
 * Drives a scene-guided splash flow by keeping the current scene, its landing task list and the
 * splash ad state in LiveData and lifecycle-bound fields. initSceneInfo must run first: it stores
 * the ItemRecord, looks up the scene by type in ScenesManager and publishes the landing EntryGroup
 * to sceneList. runSceneTasks then runs those entries in a coroutine, reporting progress, and
 * waits on adLoadResult for whatever remains of the 8-second budget. observeAdLoadState fills
 * adLoadResult from SplashAdLoader, showScene opens the ad dialog, and the Lottie helpers play
 * frame ranges taken from the current scene's UpdateTarget.
 */
package app.scenes.ads.loading

import strings.codec.StringDecoder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.core.arch.ext.decor
import ui.binding.base.BaseViewModel
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import app.model.TripleCallback
import app.config2.EntryGroup
import app.config2.ItemRecord
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import app.logging.Logger
import app.about.feedback.dialog.DialogArgs
import app.about.feedback.dialog.OpenAdDialog
import app.about.feedback.dialog.StatusConsumer
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentManager

/**
 * 场景ViewModel
 *
 */
class ScenesViewModel : BaseViewModel() {

    /**
     * 开屏广告加载超时
     */
    private val timeoutSeconds = 8

    /**
     * 引导场景
     */
    val sceneList = MutableLiveData<EntryGroup?>()

    /**
     * 开屏广告加载结果状态
     */
    val adLoadResult = MutableLiveData<Boolean>()

    /**
     * Assigned only by initSceneInfo when ScenesManager returns a scene; getCurrentSceneData,
     * getSceneConfig, getScene and the animation helpers throw
     * UninitializedPropertyAccessException if it was never set.
     */
    lateinit var currentScene: SceneGuideBase
        private set

    /**
     * 场景配置信息
     */
    lateinit var sceneInfo: ItemRecord
        /**
         * Assigned only when initSceneInfo gets a non-null record; showScene, getScenes,
         * waitAdLoadEnd and observeAdLoadState all read it.
         */
        private set

    /**
     * 显示广告
     */
    fun showScene(page: FragmentManager, callback: Consumer<Boolean>) {
        // first is used as the ad slot id; null or empty skips the dialog and reports true at
        // once.
        val adId = sceneInfo.first
        if (adId.isNullOrEmpty()) {
            // 没有广告位ID直接跳过
            Logger.logInfo(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 197),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 78)
            )
            callback.accept(true)
        } else {
            val tag = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 126)
            Logger.logInfo(
                tag,
                StringDecoder.decode(byteArrayOf(), 49) +
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 33) + adId
            )
            // Shadows the parameter, so from here the outer callback is reached only through
            // ShowSceneConsumer, which also gets this view model and the id.
            val callback = ShowSceneConsumer(this, adId, callback)
            val args = DialogArgs(adId, false, false, false)
            val dialog = OpenAdDialog.create(args, StatusConsumer(callback))
            // The fragment tag is a fixed prefix joined with args.tag.
            dialog.show(
                page,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 117) + args.tag
            )
        }
    }

    /**
     * Loads secondPart as the animation and plays the thirdPart frame range once; the callback
     * gets false only when there is no scene data, and true when there is no range or when
     * playback ends or is cancelled.
     */
    fun playSceneAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val data = getCurrentSceneData()
        if (data == null) {
            Logger.logInfo(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 113),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 199)
            )
            callback.accept(false)
            return
        }
        view.setAnimation(data.secondPart)
        // A pair such as (0, 60) plays frames 0 through 60 a single time, since repeatCount is set
        // to 0.
        val animationPeriod = data.thirdPart
        if (animationPeriod == null) {
            callback.accept(true)
        } else {
            // 分段播放一遍
            view.setMinAndMaxFrame(animationPeriod.first, animationPeriod.second)
            view.speed = 1f
            view.repeatCount = 0
            view.repeatMode = ValueAnimator.RESTART
            // Both handlers clear every listener on the view, not just this one, before calling
            // back, so an earlier listener does not fire again on a later play.
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            })
            view.playAnimation()
        }
    }

    /**
     * Only sets repeatCount and attaches the completion listener; frames are not set and playback
     * is not started here, so the callback fires only once the view is played by other code.
     */
    fun playSceneAnimationOnce(view: LottieAnimationView, callback: Consumer<Boolean>) {
        view.repeatCount = 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
    }

    /**
     * Loops the fourthPart range forever; the callback is called only when there is no range,
     * including when scene data is null, because an infinite loop has no end event and no listener
     * is attached.
     */
    fun loopSceneAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val animationPeriod = getCurrentSceneData()?.fourthPart
        if (animationPeriod == null) {
            callback.accept(true)
        } else {
            // 循环播放指定帧段
            view.setMinAndMaxFrame(animationPeriod.first, animationPeriod.second)
            view.speed = 1f
            view.repeatCount = ValueAnimator.INFINITE
            view.repeatMode = ValueAnimator.RESTART
            view.playAnimation()
        }
    }

    fun playBackgroundAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) {
        val animationPeriod = getCurrentSceneData()?.fifthPart
        if (animationPeriod == null) {
            callback.accept(true)
        } else {
            // subItems is a nullable function from the scene config, invoked before the fifthPart
            // range starts playing.
            currentScene.getSceneConfig().subItems?.invoke()
            // 分段播放一遍
            view.setMinAndMaxFrame(animationPeriod.first, animationPeriod.second)
            view.speed = 1f
            view.repeatCount = 0
            view.repeatMode = ValueAnimator.RESTART
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            })
            view.playAnimation()
        }
    }

    /**
     * Calls createSceneConfig on every call; nothing here caches the result.
     */
    fun getCurrentSceneData(): UpdateTarget? {
        return currentScene.createSceneConfig()
    }

    /**
     * 设置场景信息
     */
    fun initSceneInfo(sceneInfo: ItemRecord?) {
        // Becomes false if the record is null or the scene lookup fails; either failure sets
        // Source2 to true at the end.
        var success = true
        if (sceneInfo == null) {
            Logger.logInfo(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 204),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 214)
            )
            success = false
        } else {
            this.sceneInfo = sceneInfo
            // 初始化场景
            val scene = ScenesManager.getInstance().getScene(sceneInfo.type)
            // On lookup failure currentScene is left as it was, unassigned on a first call.
            if (scene != null) {
                currentScene = scene
            } else {
                Logger.logInfo(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 90),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 42) + sceneInfo.type + "]"
                )
                success = false
            }
            // 初始化entrance
            val entrance = scene?.getLandingConfig()
            // A null scene gives a null entrance, so sceneList is only updated when the scene has
            // a landing config; LiveData.setValue must run on the main thread.
            if (entrance != null) {
                sceneList.setValue(entrance)
            }
        }
        if (!success) {
            Source2.setValue(true)
        }
    }

    fun getSceneConfig() = currentScene.getSceneConfig()

    fun getScene(): SceneGuideBase = currentScene

    /**
     * Returns null when items is null or empty; otherwise each item is turned into a type with
     * toInt, and types without a registered scene are dropped, so the list can be empty.
     */
    fun getScenes(): MutableList<SceneGuideBase>? {
        val items = sceneInfo.items
        return if (items.isNullOrEmpty()) {
            null
        } else {
            val list: MutableList<SceneGuideBase> = mutableListOf()
            for (item in items) {
                val realType = item.toInt()
                val scene = ScenesManager.getInstance().getScene(realType)
                if (scene != null) {
                    list.add(scene)
                }
            }
            list
        }
    }

    /**
     * 开启广告超时监听
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        // 啟動超時觀察者
        val result = withTimeoutOrNull(timeout) {
            // 使用观察等待，没有结果，就休眠
            while (adLoadResult.getValue() == null) {
                // 等待一段时间
                delay(100L)
            }
            // If no value arrives in time, withTimeoutOrNull yields null and result becomes false;
            // a timeout of 0 or less returns null immediately without polling.
            adLoadResult.getValue() ?: false
        } ?: false
        // 仍无结果时，直接查询广告是否就绪
        if (adLoadResult.getValue() == null) {
            // Fallback: when still unset, readiness is queried directly and stored, but the method
            // still returns the false from the wait, so callers should read adLoadResult for the
            // stored value.
            val adId = sceneInfo.first ?: ""
            adLoadResult.setValue(SplashAdLoader.getInstance().isAdReady(adId))
        }
        return result
    }

    /**
     * 监听广告加载状态
     */
    fun observeAdLoadState() {
        // An empty id stores false immediately, so any waitAdLoadEnd poll ends on its next check.
        val adId = sceneInfo.first
        if (adId.isNullOrEmpty()) {
            adLoadResult.setValue(false)
            return
        }
        val consumer = object : Consumer<AdResult<AdRequest>> {
            override fun accept(t: AdResult<AdRequest>) {
                Logger.logDebug(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 9), t.toString())
                // 状态序号为2时更新结果
                if (t.status.ordinal == 2) {
                    adLoadResult.setValue(
                        SplashAdLoader.getInstance()
                            .isAdReady(adId)
                    )
                }
            }
        }
        // showAd gets the consumer, and its updates reach adLoadResult through the callback above.
        SplashAdLoader.getInstance().showAd(adId, consumer)
    }

    /**
     * Runs in the decor block so it can suspend; with no entries it waits 2000 ms and reports (0,
     * 0, true). Otherwise each task is marked 2, published, run, marked 3, and progress is
     * reported for all but the last before the ad wait.
     */
    fun runSceneTasks(entrance: EntryGroup?, callback: TripleCallback<Int, Int, Boolean>) {
        decor {
            // 把任务都放到协程哈
            val entries = entrance?.entries
            if (entries.isNullOrEmpty()) {
                // 没有任务，等待一段时间
                delay(2000L)
                // 直接跳过吧
                callback.invoke(0, 0, true)
            } else {
                // 记录开始执行任务的时间
                val countStart = System.currentTimeMillis()
                val length = entries.size
                for (i in 0 until length) {
                    val task = entries[i]
                    // 2：执行中
                    task.initialized = 2
                    // 通知状态更新
                    sceneList.setValue(entrance)
                    // 执行任务
                    task.action()
                    // 3：执行完毕
                    task.initialized = 3
                    // The last task gets no mid-run report; its index is sent by the final
                    // callback after the ad wait.
                    if (i < entries.size - 1) {
                        // 通知外层进度更新
                        sceneList.setValue(entrance)
                        // 通知等待下一个
                        callback.invoke(entries.size, i, true)
                    }
                }
                // 等待广告加载
                val timeMillis = timeoutSeconds * 1000L
                val countEnd = System.currentTimeMillis()
                val countCost = (countEnd - countStart)
                // The 8000 ms budget covers the tasks too: if tasks took 3000 ms, waitAdLoadEnd
                // gets 5000; at 9000 ms the wait is skipped and completion is reported at once.
                if (countCost > timeMillis) {
                    // 超过指定时间，直接结束
                    sceneList.setValue(entrance)
                    callback.invoke(entries.size, entries.size - 1, true)
                } else {
                    val timeout = timeMillis - countCost
                    // 等待广告加载
                    waitAdLoadEnd(timeout)
                    callback.invoke(entries.size, entries.size - 1, true)
                }
            }
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized; the call's return value is discarded.
         */
        init {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 7)
        }
    }

}
