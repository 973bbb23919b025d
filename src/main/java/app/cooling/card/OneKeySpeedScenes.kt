/*
 * Defines a one-key speed-up scene on top of SceneGuideBase, supplying its item data under id 27,
 * a warning icon, a list of excluded ids and a landing group. The landing group holds three
 * callbacks: the first clears background processes between two memory reads, and the other two
 * only wait 700 ms each before reporting true.
 */
package app.cooling.card

import android.app.ActivityManager
import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.SceneCallback
import app.config2.SceneItem
import app.scenes.guide.SceneGuideBase
import app.crash.report.ProcessUtils
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

class OneKeySpeedScenes : SceneGuideBase() {

    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            27,
            ByteStringDecoder.decode(byteArrayOf(), 156),
            title = ByteStringDecoder.decode(byteArrayOf(), 32),
            description = ByteStringDecoder.decode(byteArrayOf(), 68),
            iconRes = StringDecoder.decode(byteArrayOf(), 30),
            background = ByteStringDecoder.decode(byteArrayOf(), 21),
            offeredText = StringDecoder.decode(byteArrayOf(), 236),
            entryLabel = ByteStringDecoder.decode(byteArrayOf(), 229),
            handlerName = StringDecoder.decode(byteArrayOf(), 81)
        )
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic__mobilacceleration_function
    }

    /**
     * Builds on the base list instead of replacing it; 27 matches this scene's own id from
     * createCacheInfo, and addAll does not skip ids the base list already holds.
     */
    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        list.addAll(listOf(27, 12, 26))
        return list
    }

    override fun getLandingConfig(): EntryGroup {
        val list = mutableListOf<SceneCallback>()
        // Reads memory info, clears background processes, then reads it again
        list.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 56)) {
            ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
            ProcessUtils.killBackgroundApps()
            ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
            true
        })
        list.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 12)) {
            // delay is a suspend function, so this callback body runs as a suspending lambda and
            // holds its caller for 700 ms.
            delay(700L)
            true
        })
        list.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 220)) {
            delay(700L)
            true
        })
        // The callbacks are passed in the order they were added: process clearing first, then the
        // two 700 ms waits.
        return EntryGroup(StringDecoder.decode(byteArrayOf(), 238), "", list)
    }
}
