/*
 * Supplies the feed's list API with a fixed set of eight content channels and no paged posts.
 * getAllItems builds the channel list eagerly through addChannel and emits it once, while getPage
 * always emits an error. addChannel turns each numeric id into the item's string id and gives
 * every item the same third value.
 */
package app.cpu.model

import app.ad.feed.ApiHolder
import app.ad.feed.ChannelItem
import app.ad.feed.PostData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class ChannelListLoader : ApiHolder.ListApi {
    override fun getAllItems(): Observable<List<ChannelItem>> {
        // The order of the addChannel calls is the order of the emitted list, and the ids are not
        // sorted (1057, then 1064, then 1060).
        val list = ArrayList<ChannelItem>(25)
        addChannel(list, 1057, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 117))
        addChannel(list, 1064, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 108))
        addChannel(list, 1060, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 215))
        addChannel(list, 1059, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 29))
        addChannel(list, 1063, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 112))
        addChannel(list, 1066, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 20))
        addChannel(list, 1061, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 249))
        addChannel(list, 1062, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 1))
        // The list is built before anyone subscribes, so every subscriber gets this same ArrayList
        // instance, followed by completion.
        return ObservableJust(list)
    }

    override fun getPage(page: Int, pageSize: Int): Observable<List<PostData>> {
        // This source only lists channels; loading a page always fails.
        return ObservableError<List<PostData>>(
            io.reactivex.rxjava3.internal.functions.Functions.justSupplier(
                IllegalStateException(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 9))
            )
        )
    }

    /**
     * The id becomes the ChannelItem's second argument as text, so 1057 becomes "1057".
     */
    fun addChannel(list: MutableList<ChannelItem>, id: Int, name: String) {
        list.add(ChannelItem(name, id.toString(), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 175)))
    }
}
