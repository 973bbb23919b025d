/*
 * Supplies fixed configuration to SceneGuideBase through overrides: a scene item whose texts come
 * from StringDecoder, a drawable, a widened exclusion list, three adjoining integer ranges and a
 * group of three timed callbacks. Every override builds a new object on each call.
 */
package app.cooling.card

import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder as FormatDecoder
import strings.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class NetworkSpeedScenes : SceneGuideBase() {

    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            4,
            StringDecoder.decode(byteArrayOf(), 3),
            StringDecoder.decode(byteArrayOf(), 26),
            StringDecoder.decode(byteArrayOf(), 200),
            "",
            StringDecoder.decode(byteArrayOf(), 239),
            TextDecoder.decode(byteArrayOf(), 207),
            FormatDecoder.decode(
                byteArrayOf(),
                3,
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 151))
                    .append((10..20).random())
            ),
            StringDecoder.decode(byteArrayOf(), 185),
            extra = StringDecoder.decode(byteArrayOf(), 32)
        )
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic_networkacceleration_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        // apply returns the list from super after 4 and 9 are added; addAll does not skip
        // duplicates.
        return super.getExcludedIds().apply { addAll(listOf(4, 9)) }
    }

    override fun createSceneConfig(): UpdateTarget {
        // Each range ends where the next starts: 0 to 40, 40 to 120, 120 to 151.
        return UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 13),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151)
        )
    }

    override fun getLandingConfig(): EntryGroup? {
        // Each callback suspends for 700 ms in delay, then reports true; the list keeps the order
        // they are added.
        val list = mutableListOf<SceneCallback>()
        list += SceneCallback(StringDecoder.decode(byteArrayOf(), 206)) {
            delay(700)
            true
        }
        list += SceneCallback(StringDecoder.decode(byteArrayOf(), 12)) {
            delay(700)
            true
        }
        list += SceneCallback(TextDecoder.decode(byteArrayOf(), 245)) {
            delay(700)
            true
        }
        return EntryGroup(TextDecoder.decode(byteArrayOf(), 162), "", list)
    }
}
