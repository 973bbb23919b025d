/*
 * Loads one page of Baidu CPU feed items through a lazily created CpuAdLoader and turns them into
 * CpuAdData objects. getPage resolves a channel id, configures the loader's manager and starts the
 * load. It then registers an observable in the loader's shared pendingRequests list and returns a
 * mapped view of that observable. The channel list comes from the subclass's channel source.
 */
package app.cpu.model

import android.content.Context
import app.ad.feed.ApiHolder
import app.ad.feed.ChannelItem
import app.ad.feed.PostData
import strings.codec.StringDecoder as ByteStringDecoder
import app.valmeto.loader.CpuAdLoader
import com.baidu.mobads.sdk.api.CPUAdRequest
import CoroutineBuilders.async.task.core.ListViewHolder
import strings.codec.StringDecoder

/**
 * CPU聚合信息流数据源
 * 封装百度CPU广告的PostData加载逻辑
 */
abstract class CpuFeedSource(
    protected val placementId: String,
    protected val context: Context,
    protected val appId: String,
) : CpuFeedHost(), ApiHolder.ListApi {

    /**
     * The loader is created on first access to its value, either in getPage or through
     * schedulerLazy, and both share this one instance.
     */
    private val lazyComponent = lazy { CpuAdLoader(context, appId) }

    /**
     * A value of -1 means unresolved. getPage sets it once from placementId, and never sets it if
     * placementId is empty.
     */
    private var channelId = -1

    /** The loader's lazy value, under the name the font size consumer reads it by (through the view binder). */
    override val schedulerLazy: Lazy<CpuAdLoader>
        get() = lazyComponent

    /**
     * The cast requires this object to be a DefaultCpuFeedSource.
     */
    override fun getAllItems(): ListViewHolder<List<ChannelItem>> {
        return (this as DefaultCpuFeedSource).channelSource.getAllItems()
    }

    override fun getPage(channelId: Int, page: Int): ListViewHolder<List<PostData>> {
        val component = lazyComponent.value
        // The parameter channelId shadows the field here, so this.channelId is the stored value.
        // For example, with placementId "1081", getPage(-1, 0) fetches 1081 and getPage(1043, 0)
        // fetches 1043.
        if (this.channelId == -1) {
            if (placementId.isNotEmpty()) {
                // A placement id that is not a number falls back to channel 1022
                this.channelId = placementId.toIntOrNull() ?: 1022
            }
        }
        val fetchChannelId = if (channelId != -1) channelId else this.channelId

        CPUAdRequest.Builder().run {
            setLpFontSize(component.fontSize)
            setDownloadAppConfirmPolicy(1)
            component.manager.setRequestParameter(build())
        }
        component.manager.setRequestTimeoutMillis(10000)

        val result = CpuAdLoader.CpuAdObservable()

        // pageIndex is pre-incremented, so each call asks for the next page regardless of the page
        // argument.
        component.manager.loadAd(++component.pageIndex, fetchChannelId, true)
        // The shared list is locked while adding, so any other code that reads or changes it must
        // lock the same list.
        synchronized(component.pendingRequests) {
            component.pendingRequests.add(result)
        }
        component.logger.d(ByteStringDecoder.decode(byteArrayOf(), 37) + result.hashCode())

        return result.map { 
            it.filterNot { it.type == StringDecoder.decode(byteArrayOf(), 92) }.map {
                CpuAdData().run {
                    basicData = it
                    defaultText = it.contentClickUrl

                    val urls = it.imageUrls
                    val smallImageUrls = it.smallImageUrls
                    tags = when {
                        // More than two small images gives the first three. Otherwise the first
                        // image URL is used, and failing that the thumbnail. For example, two
                        // small images and one image URL give that one URL.
                        !smallImageUrls.isNullOrEmpty() && smallImageUrls.size > 2 -> listOf(smallImageUrls[0], smallImageUrls[1], smallImageUrls[2])
                        !urls.isNullOrEmpty() -> listOf(urls[0])
                        else -> listOf(it.thumbUrl)
                    }
                    title = it.title

                    when(it.type) {
                        StringDecoder.decode(byteArrayOf(), 63) -> {
                            feedId = it.brandName.takeUnless { it.isNullOrEmpty() } ?: StringDecoder.decode(byteArrayOf(), 50)
                            formattedDate = ByteStringDecoder.decode(byteArrayOf(), 253)
                            category = ByteStringDecoder.decode(byteArrayOf(), 152)
                        }
                        StringDecoder.decode(byteArrayOf(), 93) -> {
                            feedId = it.author
                            formattedDate = it.updateTime
                            category = StringDecoder.decode(byteArrayOf(), 94)
                        }
                        StringDecoder.decode(byteArrayOf(), 32) -> {
                            feedId = it.author
                            formattedDate = it.updateTime
                            category = ByteStringDecoder.decode(byteArrayOf(), 170)
                        }
                        StringDecoder.decode(byteArrayOf(), 107) -> {
                            feedId = it.author
                            formattedDate = it.updateTime
                            category = StringDecoder.decode(byteArrayOf(), 225)
                        }
                    }

                    // This runs after the type branches, so every item ends with an empty
                    // formattedDate.
                    formattedDate = ""
                    // Each item gets its own callback, which holds this source.
                    clickCallback = CpuLoadCallback(this@CpuFeedSource)
                    this
                }
            }
        }
    }

}
