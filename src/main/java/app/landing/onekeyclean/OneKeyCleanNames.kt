package app.landing.onekeyclean

import android.view.View
import android.view.ViewGroup
import app.config2.SceneItem
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.guide.SceneGuideBase
import app.ui.guide.GuideOverlay
import app.base.adapter.BaseAdapter
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/*
 * The names the one-key clean page calls, joined to the members that hold them.
 */

/** The ad status consumer the page hands its ad rows. */
typealias DownloadServiceHolder = AdStatusReceiver

/** The guide's arrow over [target], in [container]. */
fun GuideOverlay.addOverlay(container: ViewGroup, target: View, offsetX: Int, offsetY: Int, sizeDp: Float): View =
    show(container, target, offsetX, offsetY, sizeDp)

fun GuideOverlay.removeOverlay(overlayView: View?) = remove(overlayView)

val ScenesViewModel.sceneConfig: SceneItem
    get() = getSceneConfig()

val ScenesViewModel.scene: SceneGuideBase
    get() = getScene()

/** Registers the ad rows' binder, which takes items of any type, for the item class [clazz]. */
@Suppress("UNCHECKED_CAST")
fun MultiTypeAdapter.register(clazz: KClass<*>, binder: BaseAdapter) = register(clazz as KClass<Any>, binder)

/** The scene's id, as the landing page's item click reports it: the scene type. */
val SceneItem.sceneId: Int
    get() = type
