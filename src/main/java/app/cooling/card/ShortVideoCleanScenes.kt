/*
 * Supplies the short-video cleaning scene to the shared scene-guide base: its icon, an extended
 * exclusion list, a permission requirement, the item it shows, an update config and a three-step
 * landing flow. The item's description is a fixed string on the first scene and is otherwise built
 * from sizes drawn at random. Building the landing flow rewrites that description.
 */
package app.cooling.card

import strings.codec.StringDecoder as StringCipher
import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import base.async.common.timing.delayMillis
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import strings.codec.StringDecoder

class ShortVideoCleanScenes : SceneGuideBase() {
    override fun getWarningIconRes(): Int {
        return Drawables.ic_hortvideo_function
    }

    /**
     * The base list keeps its own ids, and the five ids are appended with addAll, so an id the
     * base already holds appears twice.
     */
    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            addAll(arrayOf(24, 1,
                10, 8, 16).toList())
        }
    }
    override fun needsPermission(): Boolean {
        return true
    }

    /**
     * sceneId 24 is also one of the ids that getExcludedIds adds.
     */
    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            sceneId = 24,
            cacheKey = StringDecoder.decode(byteArrayOf(), 177),
            title = StringDecoder.decode(byteArrayOf(), 226),
            iconName = StringCipher.decode(byteArrayOf(), 70),
            iconUrl = "",
            category = StringDecoder.decode(byteArrayOf(), 227),
            cacheTag = StringCipher.decode(byteArrayOf(), 100),
            description = if (ScenesManager.getInstance().isFirstScene()) {
                StringCipher.decode(byteArrayOf(), 189)
            } else {
                // The first argument is drawn from 409600 to 716800 inclusive (400 shl 10 and 700
                // shl 10), and the second from 400 to 700. Both are drawn again on every call.
                buildSizeLabel(
                    LongRange(400L shl 10, 700L shl 10).random(Random),
                    LongRange(400L, 700L).random(Random)
                )
            },
            tag = StringCipher.decode(byteArrayOf(), 158),
            sceneCategory = SceneCategory.CLEANER,
            pageTitlePrefix = StringCipher.decode(byteArrayOf(), 136)
        )
    }

    override fun createSceneConfig(): UpdateTarget {
        return UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 201),
            null,
            IntPair(0, 100),
            IntPair(100, 151),
        )
    }

    /**
     * Each call builds a new list of three steps. As a side effect, it replaces the description on
     * the item returned by getCacheInfo.
     */
    override fun getLandingConfig(): EntryGroup {
        return EntryGroup(
            name = StringCipher.decode(byteArrayOf(), 129),
            path = "",
            entries = arrayListOf<SceneCallback>().apply {
                // Each step waits 700 ms and then reports success.
                add(
                    SceneCallback(StringDecoder.decode(byteArrayOf(), 57)) {
                        delayMillis(700L)
                        true
                    }
                )
                add(
                    SceneCallback(StringDecoder.decode(byteArrayOf(), 74)) {
                        delayMillis(700L)
                        true
                    }
                )
                add(
                    SceneCallback(StringCipher.decode(byteArrayOf(), 192)) {
                        delayMillis(700L)
                        true
                    }
                )
                getCacheInfo().description = if (ScenesManager.getInstance().isFirstScene()) {
                    StringDecoder.decode(byteArrayOf(), 153)
                } else {
                    // Here the first argument is fixed at 0, while the second is again random in
                    // 400..700, unlike the pair chosen in createCacheInfo.
                    buildSizeLabel(
                        0L, LongRange(400L, 700L).random(Random)
                    )
                }
            }
        )
    }

}
