/*
 * Supplies a scene's cached item and update settings to SceneGuideBase and overrides how its
 * landing and guide screens are shown. The landing, guide and recommendation overrides share one
 * check, ScenesManager.shouldShowOneKeyScene(), so they switch together to the one-key fragments
 * or fall back to the base behaviour. The callback variant always opens JunkScanFragment.
 */
package app.cooling.card

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config2.IntPair
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.crash.report.FragmentNavigator
import app.junk.viewmodel.JunkScanFragment
import app.landing.guide.OneKeyGuideFragment
import app.landing.onekeyclean.OneKeyCleanFragment
import app.model.Consumer
import cn.app.main.R.drawable as Drawables
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder as TextDecoder
import common.util.orderSceneIds

class GarbageCleaningScene: SceneGuideBase() {

    override fun createCacheInfo(): SceneItem {
        // The first argument, 10, is also among the ids that getExcludedIds appends, so this scene
        // leaves out its own id.
        return SceneItem(10,
            StringDecoder.decode(byteArrayOf(), 141),
            TextDecoder.decode(byteArrayOf(), 189),
            TextDecoder.decode(byteArrayOf(), 208), "",
            StringDecoder.decode(byteArrayOf(), 241),
            TextDecoder.decode(byteArrayOf(), 175), "", null, null, 0L, null,
            TextDecoder.decode(byteArrayOf(), 74), false)

    }

    override fun showLandingFragment(activity: FragmentActivity, viewGroup: ViewGroup, style: ScenesLandingStyle) {
        if(ScenesManager.getInstance().shouldShowOneKeyScene()){
            // Replaces the base landing with OneKeyCleanFragment in the given container, using its
            // id as the target.
            FragmentNavigator.showFragment(activity.getSupportFragmentManager(),
                OneKeyCleanFragment(), viewGroup.getId(), "")
        }else{
            super.showLandingFragment(activity, viewGroup, style)
        }
    }

    override fun getWarningIconRes(): Int {
      return Drawables.ic_garbagecleaning_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        val sceneIds = super.getExcludedIds()
        // Appends to whatever list super returns without checking its contents, so an id the base
        // already holds, such as 1, ends up twice.
        sceneIds.addAll(listOf(10, 1, 8, 16))
        return sceneIds
    }

    override fun createSceneConfig(): UpdateTarget {
        return UpdateTarget("",
            StringDecoder.decode(byteArrayOf(), 69),
            null, IntPair(0x0, 0x41), IntPair(0x41, 0x5C))
    }

    override fun showGuideFragment(activity: FragmentActivity, viewGroup: ViewGroup, style: ScenesLandingStyle) {
        if(ScenesManager.getInstance().shouldShowOneKeyScene()){
            FragmentNavigator.showFragment(activity.getSupportFragmentManager(),
                OneKeyGuideFragment(), viewGroup.getId(), "")
        }else{
           super.showGuideFragment(activity, viewGroup, style)
        }
    }

    override fun pickRecommendedIds(): MutableList<Int> {
        if(ScenesManager.getInstance().shouldShowOneKeyScene()){
            // take(1) keeps at most the first ordered id, and gives an empty list when no ids are
            // available.
            return orderSceneIds(getAvailableIds()).take(1).toMutableList()
        }else{
            return super.pickRecommendedIds().toMutableList()
        }
    }

    override fun showLandingWithCallback(activity: FragmentActivity, viewGroup: ViewGroup, callback: Consumer<Boolean>) {
        val junkScanFragment = JunkScanFragment()
        // The callback is set before the fragment goes to the navigator, so it is already attached
        // when the fragment is shown.
        junkScanFragment.resultCallback = callback
        FragmentNavigator.showFragment(activity.getSupportFragmentManager(),
            junkScanFragment, viewGroup.getId(), "")
    }

    override fun needsPermission(): Boolean {
        // Returns false in every case, with no check.
        return false
    }


}
