/*
 * Picks the render class for a feed item by comparing its footer with four computed strings. Two
 * matches return the Checks, TopicItem or WeekItem class, one defers to the controller, and any
 * other footer also goes to chooseAdapter.
 */
package app.feed.adapter

import app.ad.feed.BaseItem
import kotlin.reflect.KClass

// Chooses the binder class for an item from its type string.
class FeedRouteHandler(val controller: FeedAdapterFactory) : Function2<Int, BaseItem, KClass<*>> {
    /**
     * The position argument is not used; only the footer decides.
     */
    override fun invoke(position: Int, item: BaseItem): KClass<*> {
        return when (item.footer) {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 238) -> Checks::class
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 108) -> controller.chooseAdapter(item)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 244) -> TopicItem::class
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 132) -> WeekItem::class
            else -> controller.chooseAdapter(item)
        }
    }
}
