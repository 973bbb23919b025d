/*
 * Sets up a guide scene whose landing step runs three timed callbacks. Its guide display shows no
 * fragment: it invokes the optional finish callback and then closes the activity. The overrides
 * give SceneGuideBase the item, the config and the landing data, and getLandingConfig fills the
 * shared tasks list only once.
 */
package app.cooling.card

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

class WechatCacheCleanScenes(val finishCallback: (() -> Unit)?) :
    SceneGuideBase() {
    override fun createCacheInfo(): SceneItem {

        // finishCallback goes in as subItems; showGuideFragment reads subItems through
        // getCacheInfo and invokes it.
        return SceneItem(
            100,
            StringDecoder.decode(byteArrayOf(), 87),
            TextDecoder.decode(byteArrayOf(), 160),
            TextDecoder.decode(byteArrayOf(), 4),
            TextDecoder.decode(byteArrayOf(), 120),
            TextDecoder.decode(byteArrayOf(), 145),
            TextDecoder.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 116),
            "",
            subItems = finishCallback
        )
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic_wechat_function
    }

    override fun createSceneConfig(): UpdateTarget {
        // The two IntPair ranges meet at 60, so 0–60 and 60–114 cover 0 to 114 with no gap.
        return UpdateTarget(
            "",
            TextDecoder.decode(byteArrayOf(), 132),
            null,
            IntPair(0, 60),
            IntPair(60, 114)
        )
    }

    override fun getLandingConfig(): EntryGroup {
        // The isEmpty guard stops repeated calls from adding duplicates, so the list stays at
        // three entries.
        if (tasks.isEmpty()) {

            // Each callback suspends for 700 ms and returns true, so the three take about 2.1 s if
            // run one after another.
            tasks.add(SceneCallback(TextDecoder.decode(byteArrayOf(), 72)) { delay(700); true })
            tasks.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 99)) { delay(700); true })
            tasks.add(SceneCallback(TextDecoder.decode(byteArrayOf(), 104)) { delay(700); true })
        }
        return EntryGroup(
            TextDecoder.decode(byteArrayOf(), 183),
            "",
            tasks,
        )
    }

    var tasks: MutableList<SceneCallback> = mutableListOf()

    override fun showGuideFragment(
        activity: FragmentActivity,
        realContainer: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The safe call skips a null callback, and the activity still finishes.
        getCacheInfo().subItems.let {
            it?.invoke()
        }
        activity.finish()
    }

    override fun needsPermission(): Boolean {
        return true
    }
}
