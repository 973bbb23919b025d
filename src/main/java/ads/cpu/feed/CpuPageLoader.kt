package ads.cpu.feed

import app.model.Consumer
import app.model.Result2
import app.storage.files.AppContextHolder
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The block that loads one page of a channel of the CPU content feed: the content SDK loads the page under the
 * current source's app id, and the feed's listener turns the SDK items into news items. A channel key that is not a
 * number falls back to channel 1022, as the CPU feed source does.
 */
fun loadPageBlock(key: String, feed: CpuAdFeed, page: Int): suspend CoroutineScope.() -> Result2<List<SessionInfo>?> = {
    suspendCoroutine { continuation ->
        val listener = feed.CpuAdListener(object : Consumer<Result2<List<SessionInfo>>> {
            override fun accept(result: Result2<List<SessionInfo>>) {
                continuation.resume(Result2<List<SessionInfo>?>(result.code, result.message, result.value))
            }
        })
        val appId = RouteRegistry.instance.getCurrent()?.value ?: ""
        val manager = NativeCPUManager(AppContextHolder.context, appId, listener)
        manager.setRequestParameter(CPUAdRequest.Builder().setDownloadAppConfirmPolicy(1).build())
        manager.setRequestTimeoutMillis(10000)
        manager.loadAd(page, key.toIntOrNull() ?: 1022, true)
    }
}

/** A CPU feed item's view binder: when the item's views are bound, the SDK item records its impression and takes their clicks. */
class CpuDataHolder(private val data: IBasicCPUData, private val item: SessionInfo) : Consumer<ViewSnapshot> {
    override fun accept(snapshot: ViewSnapshot) {
        val statusCallback = CpuAdFeed.StatusCallback(snapshot.anchor.context, snapshot.key, item)
        data.registerViewForInteraction(snapshot.anchor, snapshot.topViews, snapshot.bottomViews, statusCallback)
        data.onImpression(snapshot.anchor)
    }
}

/** The CPU feed's names for a news item's fields: its image list, its source name and its click url. */
var SessionInfo.stats: List<String>?
    get() = tags
    set(value) {
        tags = value
    }

var SessionInfo.source: String
    get() = label
    set(value) {
        label = value
    }

var SessionInfo.params: String?
    get() = extras
    set(value) {
        extras = value
    }
