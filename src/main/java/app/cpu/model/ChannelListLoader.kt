package app.cpu.model

import app.ad.feed.ApiHolder
import app.ad.feed.ChannelItem
import app.ad.feed.PostData
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.ooO0oo.o0O0OOOo
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.ooO0oo.oooOO0OO_2

class ChannelListLoader : ApiHolder.ListApi {
    override fun getAllItems(): OOo_2<List<ChannelItem>> {
        val list = ArrayList<ChannelItem>(25)
        addChannel(list, 1057, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 117))
        addChannel(list, 1064, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 108))
        addChannel(list, 1060, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 215))
        addChannel(list, 1059, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 29))
        addChannel(list, 1063, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 112))
        addChannel(list, 1066, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 20))
        addChannel(list, 1061, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 249))
        addChannel(list, 1062, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 1))
        return oooOO0OO_2(list)
    }

    override fun getPage(page: Int, pageSize: Int): OOo_2<List<PostData>> {
        // This source only lists channels; loading a page always fails.
        return o0O0OOOo<List<PostData>>(
            oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00OOO.oO0oOo00.o00oO0o(
                IllegalStateException(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 9))
            )
        )
    }

    fun addChannel(list: MutableList<ChannelItem>, id: Int, name: String) {
        list.add(ChannelItem(name, id.toString(), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 175)))
    }
}
