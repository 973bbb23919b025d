/*
 * Click handler for SceneGuideBase items in a scene list. On each click it sends a tracking call
 * with the scene id, then an event holding the scene title and names of recommended scenes, and
 * finally runs the item's own action. It reads all its data from the fragment's ScenesViewModel,
 * so that fragment's mModel must be a ScenesViewModel.
 */
package app.landing.onekeyclean

import android.view.View
import app.bootstrap.ListenerDispatcher
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.guide.SceneGuideBase
import app.scenes.ui.binding.adapter.OnItemClickListener
import ui.binding.base.BaseBindingFragment
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * The fragment is held so that its view model and context are read at click time, not at
 * construction.
 */
class NewsItemClickListener(private val fragment: BaseBindingFragment<*, *>) : OnItemClickListener<SceneGuideBase> {
    override fun onItemClick(view: View, position: Int, item: SceneGuideBase) {
        val handler = item
        val sceneId = (fragment.mModel as ScenesViewModel).sceneConfig.sceneId
        // ByteStringBuilder is only an alias for StringDecoder. The map it returns is given a
        // second entry whose value is also sceneId.
        val params = ByteStringBuilder.singleEntryMap(byteArrayOf(), 135, sceneId)
        params[StringDecoder.decode(byteArrayOf(), 232)] = sceneId
        ByteStringBuilder.trackEvent(byteArrayOf(), 11, ListenerDispatcher.instance, params)
        val scenesViewModel = fragment.mModel as ScenesViewModel
        val sceneItem = scenesViewModel.scene.getCacheInfo()
        val recommendedIds = scenesViewModel.scene.recommendedIds
        val hashMap = HashMap<String, String?>()
        val sucessInfo = StringBuilder()
        // Each name gets a trailing "+". For example, ids whose names are A and B produce "A+B+",
        // and an empty list produces "".
        for (id in recommendedIds) {
            sucessInfo.append(scenesViewModel.scene.getSceneName(id)).append("+")
        }
        // 201 stores the joined names and 202 a fixed value. Any other landingType adds neither
        // entry.
        when (scenesViewModel.scene.landingType) {
            201 -> {
                hashMap[oO0oOo00.o00O0oO(byteArrayOf(), 178)] = sucessInfo.toString()
            }
            202 -> {
                hashMap[oO0oOo00.o00O0oO(byteArrayOf(), 47)] = StringDecoder.decode(byteArrayOf(), 195)
            }
        }

        hashMap[oO0oOo00.o00O0oO(byteArrayOf(), 197)] = sceneItem.title
        // position indexes recommendedIds, so the clicked list must follow the same order and be
        // no longer than that list.
        hashMap[StringDecoder.decode(byteArrayOf(), 74)] = scenesViewModel.scene.getSceneName(recommendedIds[position])
        ListenerDispatcher.instance.onEvent(StringDecoder.decode(byteArrayOf(), 181), hashMap as MutableMap<String, String>?)

        // The item's action runs last, after both events have been dispatched.
        handler.handleAction(fragment.requireContext())

    }

}
