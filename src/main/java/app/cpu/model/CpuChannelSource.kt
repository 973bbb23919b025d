/*
 * Supplies a hard-coded channel list and a page loader that always fails. getAllItems wraps twelve
 * channels, in a fixed order, in a ValueEmitter. getPage wraps an IllegalStateException in an
 * ErrorEmitter, so callers of this class get channels but never posts.
 */
package app.cpu.model

import app.ad.feed.ApiHolder
import app.ad.feed.ChannelItem
import app.ad.feed.PostData
import strings.codec.StringDecoder as ByteStringDecoder
import CoroutineBuilders.async.task.core.ListViewHolder
import CoroutineBuilders.async.task.impl.functions.Callables.ConstantValue
import CoroutineBuilders.async.task.impl.ops.single.ErrorEmitter
import CoroutineBuilders.async.task.impl.ops.single.ValueEmitter
import strings.codec.StringDecoder

internal class CpuChannelSource: ApiHolder.ListApi {
    override fun getAllItems(): ListViewHolder<List<ChannelItem>> {
        // The list is built on each call, so every caller gets a new list of its own; the capacity
        // of 25 only presizes it.
        return ValueEmitter(
            ArrayList<ChannelItem>(25).also {
                it.addChannel( 1022, ByteStringDecoder.decode(byteArrayOf(), 82))
                it.addChannel(1081, ByteStringDecoder.decode(byteArrayOf(), 81))
                it.addChannel(1043, StringDecoder.decode(byteArrayOf(), 237))
                it.addChannel( 1025, ByteStringDecoder.decode(byteArrayOf(), 151))
                it.addChannel( 1042, StringDecoder.decode(byteArrayOf(), 118))
                it.addChannel(1080, ByteStringDecoder.decode(byteArrayOf(), 146))
                it.addChannel( 1035, ByteStringDecoder.decode(byteArrayOf(), 187))
                it.addChannel(1007, ByteStringDecoder.decode(byteArrayOf(), 209))
                it.addChannel( 1012, StringDecoder.decode(byteArrayOf(), 179))
                it.addChannel(1034, StringDecoder.decode(byteArrayOf(), 47))
                it.addChannel(1006, StringDecoder.decode(byteArrayOf(), 88))
                it.addChannel( 1068, ByteStringDecoder.decode(byteArrayOf(), 195))
            }
        )
    }

    override fun getPage(
        channelId: Int,
        page: Int
    ): ListViewHolder<List<PostData>> {
        // channelId and page are ignored, and the same kind of error is produced on every call.
        val data = IllegalStateException(StringDecoder.decode(byteArrayOf(), 32))
        return ErrorEmitter<List<PostData>>(ConstantValue(data))
    }

    /**
     * This member extension can be used only inside this class. The numeric id is passed as a
     * string in the second position, and every channel gets the same third value.
     */
    fun MutableList<ChannelItem>.addChannel(id: Int, name: String) {
        this.add(ChannelItem(name, id.toString(), ByteStringDecoder.decode(byteArrayOf(), 133)))
    }

}
