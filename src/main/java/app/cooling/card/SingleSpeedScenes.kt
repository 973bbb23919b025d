/*
 * Configures a cleaner-category scene guide by overriding hooks of SceneGuideBase: its scene item,
 * warning icon, excluded ids, update target and landing group. The landing group holds three
 * labelled steps, each of which only waits and then reports success.
 */
package app.cooling.card

import strings.codec.StringDecoder as ByteStringDecoder
import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class SingleSpeedScenes : SceneGuideBase() {
    /**
     * The id 26 here is also one of the ids that getExcludedIds appends.
     */
    override fun createCacheInfo(): SceneItem = SceneItem(
        id = 26,
        displayName = ByteStringDecoder.decode(byteArrayOf(), 208),
        description = StringDecoder.decode(byteArrayOf(), 50),
        iconResId = StringDecoder.decode(byteArrayOf(), 45),
        shortTitle = "",
        navRoute = ByteStringDecoder.decode(byteArrayOf(), 161),
        primaryButtonLabel = ByteStringDecoder.decode(byteArrayOf(), 189),
        secondaryButtonLabel = ByteStringDecoder.decode(byteArrayOf(), 205),
        featuredButtonLabel = ByteStringDecoder.decode(byteArrayOf(), 233),
        category = SceneCategory.CLEANER,
        caseCode = ByteStringDecoder.decode(byteArrayOf(), 199),
    )

    override fun getWarningIconRes(): Int = Drawables.ic__signaloptimization_function

    // Adds to the list returned by the base class instead of copying it
    override fun getExcludedIds(): MutableList<Int> = (super.getExcludedIds() as MutableList<Int>).apply {
        // Nothing checks for duplicates, so an id the base list already holds appears twice.
        addAll(listOf(26, 4))
    }

    override fun createSceneConfig(): UpdateTarget = UpdateTarget(
        "",
        StringDecoder.decode(byteArrayOf(), 212),
        null,
        IntPair(0, 35),
        null
    )

    override fun getLandingConfig(): EntryGroup {
        // Steps are added in the order they appear in the returned group.
        val list = mutableListOf<SceneCallback>()
        list.add(
            SceneCallback(
                ByteStringDecoder.decode(byteArrayOf(), 199),
            ) {
                // Each step suspends for 700 ms and then returns true, so run one after another
                // the three take about 2.1 s.
                delay(700)
                true
            },
        )
        list.add(
            SceneCallback(
                ByteStringDecoder.decode(byteArrayOf(), 166),
            ) {
                delay(700)
                true
            },
        )
        list.add(
            SceneCallback(
                StringDecoder.decode(byteArrayOf(), 179),
            ) {
                delay(700)
                true
            },
        )
        // The group's second argument is left empty, and the list holds all three steps.
        return EntryGroup(
            StringDecoder.decode(byteArrayOf(), 170),
            "",
            list,
        )
    }
}
