/*
 * Defines a guide scene that supplies a card item, a warning icon and a tap action that clears
 * cached state and then opens a routed page.
 */
package app.cooling.card

import android.content.Context
import app.config2.SceneItem
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import app.router.AppRouter
import cn.app.main.R.drawable as Drawables
import app.scenes.guide.SceneGuideBase

open class AppManagerScene : SceneGuideBase() {

    /**
     * Builds the card with type id 20 and fills each text field by decoding with a different
     * second argument.
     */
    override fun createCacheInfo(): SceneItem {
        return SceneItem(20, description = ByteStringDecoder.decode(byteArrayOf(), 225),
            tag =ByteStringDecoder.decode(byteArrayOf(), 232),
            iconUrl = StringDecoder.decode(byteArrayOf(), 116), subtitle = StringDecoder.decode(byteArrayOf(), 9), name = ByteStringDecoder.decode(byteArrayOf(), 205),
            title = ByteStringDecoder.decode(byteArrayOf(), 131), summary = StringDecoder.decode(byteArrayOf(), 21), label = StringDecoder.decode(byteArrayOf(), 174))
    }

    override fun getWarningIconRes(): Int = Drawables.scenes_app_manager_icon

    override fun needsPermission(): Boolean = true

    /**
     * Returns true only when both the cache reset and the navigation finish without throwing; any
     * exception from either step yields false instead of propagating.
     */
    override fun handleAction(context: Context): Boolean {
        return try {
            // The reset runs before the routing call, so the cache stays cleared even when
            // navigation then fails.
            resetCache()
            AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 119)).navigation()
            true
        } catch (_: Exception) {
            false
        }
    }
}
