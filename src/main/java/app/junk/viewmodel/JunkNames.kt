package app.junk.viewmodel

import app.config2.SceneItem
import app.model.Track
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.lib.databinding.JunkBinding
import cn.app.main.databinding.IncludeTipBinding
import com.airbnb.lottie.LottieAnimationView
import app.model.Consumer

/*
 * The names the junk page calls, joined to the classes that hold them under other names.
 */

/** The junk page's view-model factory. */
typealias JunkViewModelFactory = ViewModelFactory

/** The junk page's ad-load observer: it shows the tip once the scene's ad has loaded. */
typealias ScanResult = CheckVisibilityObserver<Any?>

/** The junk page's binding. */
val JunkScanFragment.binding: JunkBinding
    get() = mBinding as JunkBinding

/** The tip layout, which the ad-load observer shows or hides. */
val JunkBinding.checkLayout: IncludeTipBinding
    get() = tipLayout

val IncludeTipBinding.checkTv
    get() = tipText

/** The junk handed over to the page (a list of items; anything else in it is left out). */
fun JunkViewModel.setJunkList(list: List<*>?) = setItems(list?.filterIsInstance<Track>()?.toMutableList())

val JunkViewModel.totalSizeLiveData
    get() = totalSizeData

/** A junk item's type: the item's second field (number), where the scanners put it. */
val Track.type: Int
    get() = number

val ScenesViewModel.sceneConfig: SceneItem
    get() = getSceneConfig()

/** The looped animation while the scene's tasks run (the cool-down page calls it by this name: loopSceneAnimation). */
fun ScenesViewModel.playStartAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) =
    loopSceneAnimation(view, callback)

fun SceneItem.setDescription(text: CharSequence) {
    description = text
}
