package app.scenes.header

import android.view.View
import android.widget.FrameLayout
import app.config2.ItemRecord
import app.config2.SceneItem
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.databinding.ScenesFragmentLandingHeaderReportBinding
import app.ui.guide.GuideOverlay
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/*
 * The network report header's names: its click and layout listeners take the report page under the names
 * LandingEntryFragment and ComponentHolder; the page reads the test's result from the scene info (the value the
 * test page set as its summary, the score as its description) and the recent scenes from the page's config.
 */

typealias LandingEntryFragment = LandingHeaderReportFragment

typealias ComponentHolder = LandingHeaderReportFragment

/** The bytes the network test moved, as the test page set them (setValue). */
val SceneItem.sceneId: CharSequence
    get() = summary

/** The network test's score, as the test page set it (setDescription). */
val SceneItem.sceneInfo: CharSequence
    get() = description

/** The page's config: the scene type and the recommended scenes. */
fun ScenesViewModel.sceneList(): ItemRecord = sceneInfo

val ItemRecord.scenes: List<Int>?
    get() = items

/** The name of the scene of [type], as its card gives it. */
fun ItemRecord.getScene(type: Int): CharSequence? = ScenesManager.getInstance().getScene(type)?.getCacheInfo()?.name

var LandingHeaderReportFragment.viewCache: View?
    get() = overlayView
    set(value) {
        overlayView = value
    }

val LandingHeaderReportFragment.bind: ScenesFragmentLandingHeaderReportBinding
    get() = mBinding

val ScenesFragmentLandingHeaderReportBinding.anchorLayout: FrameLayout
    get() = recentLayout

val ScenesFragmentLandingHeaderReportBinding.targetLayout: FrameLayout
    get() = recentTargetLayout

/** The guide's arrow over [showTarget], in [targetLayout]. */
fun GuideOverlay.addOverlay(
    targetLayout: FrameLayout, showTarget: View, bgOpacity: Int, extraMargin: Int, cornerRadius: Float
): View = show(targetLayout, showTarget, bgOpacity, extraMargin, cornerRadius)

fun GuideOverlay.removeOverlay(overlayView: View?) = remove(overlayView)

fun GuideOverlay.dismiss(overlayView: View?) = remove(overlayView)
