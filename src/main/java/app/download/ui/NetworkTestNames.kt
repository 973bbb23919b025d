package app.download.ui

import app.config2.EntryGroup
import app.config2.SceneItem
import app.model.Consumer
import app.model.TripleCallback
import app.modules.scenes.databinding.ScenesFragmentNetworkTestBinding
import app.network.receiver.NetworkData
import app.scenes.ads.loading.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.PopDownFragment

/** The download's result listener: [DownloadProgressListener] under the name the test's download step uses. */
typealias DownloadResultListener = DownloadProgressListener

/**
 * Notes the bytes read so far and when; the download goes on while its manager runs.
 */
class DownloadProgressCallback(
    private val manager: NetworkDownloadManager,
    private val bytes: Ref.LongRef,
    private val time: Ref.LongRef
) : (Long) -> Boolean {
    override fun invoke(read: Long): Boolean {
        bytes.element = read
        time.element = System.currentTimeMillis()
        return manager.isRunning.get()
    }
}

/* The network test's three steps (the trailing argument is the step's continuation, none when it is made). */

/** Reads the current connection. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FastQueryFragment(model: NetworkTestViewModel, continuation: Continuation<*>?): suspend () -> Boolean = {
    NetworkData.getInstance().loadConnectInfo()
    model.speedProgress.postValue(30f)
    delay(700)
    true
}

/** Measures the download speed. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DragView(model: NetworkTestViewModel, owner: PopDownFragment, continuation: Continuation<*>?): suspend () -> Boolean = {
    model.getTaskData(owner)
}

/** Scores the measured speed (0 to 100, full at 25 MB/s). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RecipeDetail(model: NetworkTestViewModel, continuation: Continuation<*>?): suspend () -> Boolean = {
    val speed = (model.scanResult.value?.takeIf { it.type == 0 }?.value) ?: 0L
    model.testScore.postValue((speed * 100 / (25L * 1024 * 1024)).coerceIn(0L, 100L).toInt())
    model.speedProgress.postValue(100f)
    delay(700)
    true
}

/* The scene model's steps under the names the network test calls. */

fun ScenesViewModel.startTasks(entrance: EntryGroup?, callback: TripleCallback<Int, Int, Boolean>) =
    runSceneTasks(entrance, callback)

fun ScenesViewModel.playResultAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) =
    playBackgroundAnimation(view, callback)

fun ScenesViewModel.playScanEndAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) =
    playSceneAnimationOnce(view, callback)

/** The test page's binding. */
fun NetworkTestFragment.Companion.requireBinding(fragment: NetworkTestFragment): ScenesFragmentNetworkTestBinding =
    fragment.mBinding as ScenesFragmentNetworkTestBinding

/* The scene info's texts in the setter form the test page calls: the result value (its summary) and the description. */

fun SceneItem.setValue(value: String) {
    summary = value
}

fun SceneItem.setDescription(text: CharSequence) {
    description = text
}
