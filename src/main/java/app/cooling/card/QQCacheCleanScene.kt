/*
 * Defines a guide scene that supplies fixed scene and cache settings, a warning icon, a permission
 * requirement and a landing menu of three task rows. Its texts come from StringDecoder, imported
 * under two names for the same object. Instead of showing a fragment, it runs the optional finish
 * callback and closes the activity. The menu rows are built on the first getLandingConfig call and
 * reused after that.
 */
package app.cooling.card

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.app.main.R.drawable as Drawables
import app.config2.CachedSceneInfo
import app.config2.IntPair
import app.config2.ItemRowItem
import app.config2.MenuSection
import app.config2.SceneConfigUpdater
import app.scenes.guide.SceneGuideBase
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

/**
 * QQ cache cleaning scene (config2Id 101).
 */
open class QQCacheCleanScene(private val onFinish: (() -> Unit)? = null) : SceneGuideBase() {

    override fun createSceneConfig() = SceneConfigUpdater(
        cardContent = "",
        templateName = TextDecoder.decode(byteArrayOf(), 172),
        colorConfig = null,
        titleRange = IntPair(0, 108),
        descRange = IntPair(108, 168)
    )

    /**
     * The onFinish callback is passed on here as onSceneFinish and is also invoked directly in
     * showGuideFragment.
     */
    override fun createCacheInfo() = CachedSceneInfo(
        config2Id = 101,
        sceneName = TextDecoder.decode(byteArrayOf(), 134),
        appKey = StringDecoder.decode(byteArrayOf(), 210),
        cardConfig = TextDecoder.decode(byteArrayOf(), 82),
        cardContent = "",
        landingButtonText = StringDecoder.decode(byteArrayOf(), 205),
        permissionRequired = StringDecoder.decode(byteArrayOf(), 31),
        permissionText = StringDecoder.decode(byteArrayOf(), 205),
        marketPackage = "",
        onSceneFinish = onFinish
    )

    override fun showGuideFragment(fragmentActivity: FragmentActivity, container: ViewGroup, landingStyle: ScenesLandingStyle) {
        // A null callback is skipped, and the activity still closes.
        onFinish?.invoke()
        fragmentActivity.finish()
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic_qq_function
    }

    override fun needsPermission(): Boolean {
        return true
    }

    /**
     * Only getLandingConfig fills this list, and only while it is empty, so clearing it makes the
     * next call rebuild the three rows.
     */
    var menuItems = mutableListOf<ItemRowItem>()

    override fun getLandingConfig(): MenuSection {

        // Build the task rows only once
        if (menuItems.isEmpty()) {
            // Each row's click waits 700 ms and then returns true. The three rows differ only in
            // title.
            menuItems.add(
                ItemRowItem(
                    title = TextDecoder.decode(byteArrayOf(), 28),
                    onClick = {
                        delay(700)
                        true
                    })
            )

            menuItems.add(
                ItemRowItem(
                    title = TextDecoder.decode(byteArrayOf(), 165),
                    onClick = {
                        delay(700)
                        true
                    })
            )

            menuItems.add(
                ItemRowItem(
                    title = StringDecoder.decode(byteArrayOf(), 42),
                    onClick = {
                        delay(700)
                        true
                    })
            )
        }

        // Every returned section wraps this same list instance, so later changes to menuItems
        // appear in all of them.
        return MenuSection(
            TextDecoder.decode(byteArrayOf(), 87),
            "",
            menuItems
        )
    }

}
