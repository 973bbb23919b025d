package ads.cpu.feed

import kotlinx.coroutines.Dispatchers
import android.content.Context
import app.ad.request.AdRequest
import app.ui.fragment.host.EventNames
import app.ui.session.SessionInfo
import app.ui.session.StringPair
import app.ui.fragment.host.RouteRegistry
import app.log3.TaggedLogger
import app.model.Consumer
import app.model.Result2
import app.main.content.news.feed.source.NewsFeedSource
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext

/**
 * Supplies news-style feed items from the Baidu NativeCPUManager content feed through the app's
 * NewsFeedSource interface. Page loads suspend the caller and run the block built by loadPageBlock
 * on Dispatchers.IO. CpuAdListener turns the raw IBasicCPUData items into SessionInfo objects,
 * choosing a display type and image list for each, and hands exactly one Result2 to its Consumer.
 * Loaded pages can be cached per key in a companion-level map of weak references, but storing and
 * lookup both work only while RouteRegistry.current.enabled is true. StatusCallback logs per-item
 * SDK events, and on one performance event it forwards to the registry entry for its slot.
 */
class CpuAdFeed : NewsFeedSource {

    /**
     * Runs on every construction, including the lazy sharedInstance, so both SDK permission flags
     * are set before any load on that instance.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    companion object {
        /**
         * Only the second value of this pair is read in this class; loadDefaultPage uses it as the
         * load key.
         */
        private val defaultRequest = StringPair(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 11),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 17)
        )
        /**
         * One map shared by all instances. The lists are held weakly, so the garbage collector may
         * clear an entry's referent, and a later lookup for that key then yields null even though
         * the key is still present.
         */
        private val pageCache = HashMap<String, WeakReference<List<SessionInfo>>>()
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still produce a
         * single instance.
         */
        val sharedInstance by lazy { CpuAdFeed() }

        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 41)
        }
    }

    /**
     * Returns true only when the list was stored. A null list, or a disabled RouteRegistry,
     * returns false and leaves the cache untouched. An existing entry for the same key is
     * replaced.
     */
    override suspend fun cachePages(
        key: String,
        pages: List<SessionInfo>?
    ): Boolean {
        if (RouteRegistry.current.enabled && pages != null) {
            pageCache[key] = WeakReference(pages)
            return true
        }
        return false
    }

    /**
     * Yields null in three cases: the registry is disabled, the key was never cached, or the
     * weakly held list has been collected.
     */
    override suspend fun getCachedPages(key: String): List<SessionInfo>? {
        if (RouteRegistry.current.enabled) {
            return pageCache[key]?.get()
        }
        return null
    }

    /**
     * Suspends until the block from loadPageBlock finishes on the IO dispatcher. The key, this
     * instance and the page number are passed through unchanged.
     */
    override suspend fun loadPage(
        key: String,
        page: Int
    ): Result2<List<SessionInfo>?> {
         return withContext(Dispatchers.IO, loadPageBlock(key, this@CpuAdFeed , page))
    }

    /**
     * Same path as loadPage, with the fixed key from defaultRequest in place of a caller key.
     */
    override suspend fun loadDefaultPage(page: Int): Result2<List<SessionInfo>?> {
        return withContext(Dispatchers.IO, loadPageBlock(defaultRequest.second, this@CpuAdFeed , page))
    }

    /**
     * Builds a new list on each call. Page 0 gives twelve pairs and page 2 gives eight. Any other
     * page number, including 1, gives an empty list, but it is still reported with code 0.
     */
    override suspend fun loadNewsTabs(page: Int): Result2<List<StringPair>?> {
        val items = ArrayList<StringPair>()
        when (page) {
            0 -> {
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 172), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 17)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 23), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 224)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 208), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 129)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 112), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 217)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 236), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 60)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 35), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 176)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 9), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 36)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 169), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 173)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 26), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 220)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 127), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 13)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 147)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 73), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 189)))
            }

            2 -> {
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 115), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 55)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 208), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 202)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 36), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 140)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 162), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 206)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 63), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 148)))
                items.add(StringPair(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 80), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 18)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 194), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 146)))
                items.add(StringPair(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 62), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 58)))
            }
        }
        // Code 0 with this message is the same success form that onAdLoaded delivers.
        return Result2(0, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168) , items)
    }

    /**
     * Bound to one feed item and one slot id. The Context passed in is held strongly for as long
     * as this callback lives.
     */
    class StatusCallback(
        val context: Context,
        private val slotId: String ,
        private val item: SessionInfo
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * Looked up once, on first use, from whatever RouteRegistry.current is at that moment. It
         * may be null, so every call through it is null-guarded and silently skipped when no entry
         * exists.
         */
        private val pluginHolder by lazy {
            RouteRegistry.current.getEntry(slotId)
        }

        override fun onAdDownloadWindowShow() {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 67),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 228)
            )
        }

        /**
         * Logs the status together with its code; the callback changes no state.
         */
        override fun onAdStatusChanged(status: String?, code: Int) {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 84),
                "${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 102)}$status${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 100)}$code"
            )
        }

        /**
         * Only one specific event value reaches the registry entry. Items that onAdLoaded marked
         * as type 4 trigger onStop with a new AdRequest, and every other item triggers onConnect
         * with the item itself. Every event, matching or not, is logged afterwards.
         */
        override fun onNotifyPerformance(event: String?) {
            if (event == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 80) ) {
                if ( item.type== 4 ) {

                    pluginHolder?.onStop(
                        context , AdRequest(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 240))
                    )

                } else {
                    pluginHolder?.onConnect(context , item)
                }
            }
            TaggedLogger.info(
                EventNames,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 88),
                "${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 129)}$event"
            )
        }

        /**
         * This and the following permission and privacy callbacks only log. They leave the item
         * and the registry entry untouched.
         */
        override fun onPermissionClose() {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 157),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 129)
            )
        }

        override fun onPermissionShow() {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 164),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 18)
            )
        }

        override fun onPrivacyClick() {
            TaggedLogger.info(
                EventNames,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 255),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 186)
            )
        }

        override fun onPrivacyLpClose() {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 177),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 87)
            )
        }

    }

    /**
     * An inner class, so it can reach the enclosing feed. It bridges the SDK's load callbacks to a
     * single Consumer.
     */
    inner class CpuAdListener(
        private val listener: Consumer<Result2<List<SessionInfo>>>
    ) : NativeCPUManager.CPUAdListener {

        // Ensures only the first callback delivers a result
        private val completed = AtomicBoolean(false)

        /**
         * The SDK's error code becomes the result code unchanged. The log line is written even
         * when a result has already been delivered.
         */
        override fun onAdError(message: String?, code: Int) {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 218),
                "${oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 1)}$message${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 15)}$code"
            )
            // Delivers only if no earlier error or load callback has won the flag. A null message
            // is replaced with a fallback so the result always carries text.
            if (completed.compareAndSet(false, true)) {
                listener.accept(
                    Result2(
                        code,
                        message ?: oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 125)
                    )
                )
            }

        }

        /**
         * Claims the completion flag before inspecting the list. Once claimed, this call delivers
         * exactly one result, and any later error or load callback is ignored.
         */
        override fun onAdLoaded(items: List<IBasicCPUData>) {
            if (completed.compareAndSet(false, true)) {
                // An empty SDK list is reported as code 1 with no item list, which is different
                // from a non-empty list whose items were all filtered out below.
                if (items.isEmpty()) {
                    listener.accept(
                        Result2(
                            1,
                            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 65)
                        )
                    )
                    return
                }

                val result = ArrayList<SessionInfo>()
                if (items.isNotEmpty()) {
                    items.forEach {
                        TaggedLogger.info(
                            EventNames,
                            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 201),
                            "${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 85)}${it.title}${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 32)}${it.type}"
                        )
                        val type = it.type
                        // Items of this one type are dropped while RouteRegistry.current.ready is
                        // false. return@forEach skips only the current item; the loop goes on with
                        // the next one.
                        if (type == oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 250)
                            && !RouteRegistry.current.ready
                        ) {
                            return@forEach
                        }
                        // Copies the SDK item's text, click URL, download flag and logo into
                        // SessionInfo fields under their existing names, and sets a fixed source
                        // value.
                        val data = SessionInfo().apply {
                            url = it.title
                            host = it.desc
                            path = it.author
                            query = it.updateTime
                            params = it.contentClickUrl
                            source = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 180)
                            secure = it.isNeedDownloadApp
                            scheme = it.baiduLogoUrl
                            title = it.brandName
                        }
                        // Keeps the raw SDK object next to the mapped data, so later handling can
                        // reach the original item.
                        data.snapshot = CpuDataHolder(it, data)
                        // Chooses the display type. One SDK type becomes 3 and gets only its
                        // thumbnail. A second becomes 4 and gets imageUrls, or smallImageUrls when
                        // imageUrls is null or empty; type 4 is what StatusCallback checks. All
                        // other types get the same image choice, with type 1 if that list is
                        // non-empty, otherwise 0.
                        if (type == oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 19)) {
                            data.type = 3
                            data.stats = listOf(it.thumbUrl)
                        } else if (type == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 140)) {
                            data.stats = if (it.imageUrls
                                    .isNullOrEmpty()
                            ) it.smallImageUrls
                            else it.imageUrls
                            data.type = 4
                        } else {
                            // Example: with imageUrls empty and smallImageUrls ["a"], stats is
                            // ["a"] and the type is 1. With both empty, stats is the empty
                            // smallImageUrls and the type is 0. With imageUrls null and
                            // smallImageUrls null, stats is null and the type is 0.
                            val stats = if (it.imageUrls
                                    .isNullOrEmpty()
                            ) it.smallImageUrls
                            else it.imageUrls

                            data.stats = stats
                            data.type =
                                if (stats == null) 0
                                else if (stats.size > 0) 1
                                else 0
                        }
                        // Results keep the SDK's order. If every item was skipped, the list
                        // delivered next is empty but still carries code 0.
                        result.add(data)
                    }
                }
                // Return results
                listener.accept(
                    Result2(
                        0,
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168) ,
                        result
                    )
                )
            }

        }

        /**
         * The helper call writes the start of the message into the builder using itemIndex, and
         * the reason is appended after it. A null reason is appended as the text "null", because
         * StringBuilder.append does that for a null String.
         */
        override fun onDisLikeAdClick(itemIndex: Int, reason: String?) {
            val builder = StringBuilder()
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.Oo00oO(byteArrayOf(), 161, builder, itemIndex)
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 21),
                builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 91)).append(reason).toString()
            )
        }

        /**
         * Logs leaving the landing page; no result is delivered and the completion flag is not
         * touched.
         */
        override fun onExitLp() {
            TaggedLogger.info(
                EventNames,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 44),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 229)
            )
        }

        /**
         * Video download outcomes, failed here and succeeded below, are logged only. They do not
         * affect the result already delivered to the listener.
         */
        override fun onVideoDownloadFailed() {
            TaggedLogger.info(
                EventNames,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 123),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 24)
            )
        }

        override fun onVideoDownloadSuccess() {
            TaggedLogger.info(
                EventNames,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 5),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 70)
            )
        }

        /**
         * The custom landing-page event map is accepted and ignored.
         */
        override fun onLpCustomEventCallBack(map: HashMap<String, Any>) {

        }
    }
}
