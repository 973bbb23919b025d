/*
 * Scene entry with id 17 that inherits QQCacheCleanScene's behaviour but supplies its own item
 * data. On action it navigates to a fixed route and then resets the cache.
 */
package app.cooling.card

import android.content.Context
import app.config2.SceneItem
import app.route.util.RouteNavigator
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder

open class SpeedSceneEntry : QQCacheCleanScene() {

    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            17,
            StringDecoder.decode(byteArrayOf(), 166),
            title = StringDecoder.decode(byteArrayOf(), 169),
            description = ByteStringDecoder.decode(byteArrayOf(), 252),
            iconRes = "",
            background = ByteStringDecoder.decode(byteArrayOf(), 120),
            offeredText = StringDecoder.decode(byteArrayOf(), 212),
            entryLabel = ByteStringDecoder.decode(byteArrayOf(), 151),
            handlerName = StringDecoder.decode(byteArrayOf(), 8)
        )
    }

    /**
     * Returns true whatever the navigation call does; resetCache runs only after navigate has
     * returned.
     */
    override fun handleAction(context: Context): Boolean {
        RouteNavigator.navigate(context, ByteStringDecoder.decode(byteArrayOf(), 88))
        resetCache()
        return true
    }
}
