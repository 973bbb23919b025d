/*
 * Sends a parameter map built from decoded strings through ListenerDispatcher, then rebuilds the
 * fragment's itemList from the model's batches and launches a cleaning scene for the clean type.
 * Type 2 builds a WechatCacheCleanScenes registered and launched under id 100, and type 4 builds a
 * QQCacheCleanScene under id 101. Other types only send the map. Each batch adds its items to
 * itemList and one SceneCallback named after the batch.
 */
package app.clean.ui.handler

import app.bootstrap.ListenerDispatcher
import app.config2.SceneCallback
import app.cooling.card.QQCacheCleanScene
import app.cooling.card.WechatCacheCleanScenes
import app.clean.ui.model.CleanModel
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder as TextDecoder

class CleanSceneLauncher(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        // Clean types 2 and 4 and all other types each decode from a different constant.
        val typeValue = when (fragment.cleanType) {
            2 -> TextDecoder.decode(byteArrayOf(), 118)
            4 -> ByteDecoder.decode(byteArrayOf(), 157)
            else -> ByteDecoder.decode(byteArrayOf(), 89)
        }
        val params = ByteStringBuilder.mapWithDecodedKey(byteArrayOf(), 58, typeValue)
        // The same value is also stored under a second decoded key, so the map holds it twice.
        params[ByteDecoder.decode(byteArrayOf(), 69)] = typeValue
        ByteStringBuilder.decodeAndSend(byteArrayOf(), 229, ListenerDispatcher.instance, params)

        // Cleared before the batches are read, so itemList holds only this launch's items; with no
        // batches, or a type other than 2 or 4, it stays empty.
        fragment.itemList.clear()
        val batches = (fragment.mModel as CleanModel).result.batches
        // Null or empty batches skip scene launch, but the map above has already been sent.
        if (!batches.isNullOrEmpty()) {
            when (fragment.cleanType) {
                2 -> {
                    val wechatScenes = ArrayList<SceneCallback>()
                    (fragment.mModel as CleanModel).result.batches?.forEach { batch ->
                        (fragment.itemList).addAll(batch.items!!)
                        // The batch name is passed without the empty-string fallback used in the
                        // QQ branch; a null items list makes the `!!` above throw.
                        wechatScenes.add(SceneCallback(batch.name, ::waitSceneLaunchDelay))
                    }
                    val scene = WechatCacheCleanScenes(CleanCacheRefreshLambda(fragment))
                    scene.tasks = wechatScenes
                    // Registration under 100 must come before launch, which looks the scene up by
                    // that same id.
                    ScenesManager.instance.registerScene(100, scene)
                    ScenesManager.instance.launch(fragment.requireActivity(), 100)
                }
                4 -> {
                    val qqScenes = ArrayList<SceneCallback>()
                    (fragment.mModel as CleanModel).result.batches?.forEach { batch ->
                        (fragment.itemList).addAll(batch.items!!)
                        // A null batch name becomes an empty string here.
                        qqScenes.add(SceneCallback(batch.name ?: "", ::waitSceneLaunchDelayAlt))
                    }
                    // This scene gets TrackEventLambda rather than the refresh lambda used for
                    // type 2.
                    val scene = QQCacheCleanScene(TrackEventLambda(fragment))
                    scene.menuItems = qqScenes
                    ScenesManager.instance.registerScene(101, scene)
                    ScenesManager.instance.launch(fragment.requireActivity(), 101)
                }
            }
        }
    }
}
