/*
 * Loads news feeds and category tabs from a remote service, turns each news item into a clickable
 * SessionInfo, and caches item lists in files named by a hash of a key. Each load runs on the IO
 * dispatcher. It first takes the current entry from RouteRegistry and fails early if there is none
 * or it does not match 0. Network errors are only printed and leave a null response, which the
 * result mapping reports as code 1. Caching reads and writes only while the registry reports
 * enabled, and cacheFile gives both sides the same path for the same key.
 */
package ads.cpu.feed

import android.view.View
import app.model.Consumer
import app.model.Result2
import app.net.setup.http.HttpClientFactory
import app.news.util.api.NewsApi
import app.news.util.repo.ComponentHolder
import app.storage.files.AppContextHolder
import app.ui.fragment.host.EventNames
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionInfo
import app.ui.session.StringPair
import app.ui.session.ViewSnapshot
import strings.codec.StringDecoder
import com.vellafen.apiimpl.news.entity.DataWrap
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import strings.codec.StringDecoder as TextDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新闻仓库实现
 */
class News360Repository : ComponentHolder {

    /**
     * 封装Item点击事件
     */
    private class ItemClickBinder internal constructor(private val obj: SessionInfo) : Consumer<ViewSnapshot> {
        /**
         * accept sets this key before it attaches any listener, so the lazy lookup below sees the
         * snapshot's key.
         */
        private var url: String = ""
        private var ctx = AppContextHolder.context
        /**
         * The route entry is looked up on the first click, using the url held at that moment, and
         * is kept for later clicks. If the entry is null, clicks do nothing.
         */
        private val itemServiceLazy = lazy { RouteRegistry.getInstance().getEntry(url) }
        /**
         * Binds one item's views: it records the key and the anchor view's context, then gives
         * every top view the same listener.
         */
        override fun accept(`object`: ViewSnapshot) {
            url = `object`.key
            ctx = `object`.anchor.context
            `object`.topViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }

        /**
         * Each click passes the clicked view, the stored context and the SessionInfo this binder
         * was built for to the route entry's exec.
         */
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemServiceLazy.value?.exec(v, ctx, obj)
            }
        }

    }

    private fun getService(): NewsApi {
        return serviceLazy.value
    }

    /**
     * The service is built once, on first use, against LocalServer's base URL, and every load
     * shares it.
     */
    private val serviceLazy = lazy {
        HttpClientFactory.createService<NewsApi>(server.LocalServer.baseUrl(), NewsApi::class.java, null) as NewsApi
    }

    /**
     * Writes the sessions to the file for key on the IO dispatcher, but only when the registry is
     * enabled and sessions is non-null. Otherwise it returns false without touching disk. The log
     * records the enabled flag and the session count, which is 0 when sessions is null.
     */
    override suspend fun cachePages(key: String, sessions: List<SessionInfo>?): Boolean {
        val enabled = RouteRegistry.getInstance().enabled
        EventNames.logger.log(
            StringDecoder.decode(byteArrayOf(), 119),
            "${StringDecoder.decode(byteArrayOf(), 106)}$enabled${StringDecoder.decode(byteArrayOf(), 58)}${sessions?.size ?: 0}"
        )
        if (enabled && sessions != null) {
            return withContext(Dispatchers.IO) {
                AppFileSystem.cache(cacheFile(key), sessions)
            }
        }
        return false
    }

    /**
     * Reads the same file that cachePages writes, as derived by cacheFile from key. While the
     * registry is disabled it returns null without reading.
     */
    override suspend fun getCachedPages(key: String): List<SessionInfo?>? {
        val enabled = RouteRegistry.getInstance().enabled
        EventNames.logger.log(
            TextDecoder.decode(byteArrayOf(), 15),
            TextDecoder.decode(byteArrayOf(), 218) + enabled
        )
        if (enabled) {
            return withContext(Dispatchers.IO) {
                AppFileSystem.getCachedFeed<List<SessionInfo>>(cacheFile(key))
            }
        }
        return null
    }

    /**
     * 加载新闻流
     */
    override suspend fun loadPage(channel: String, page: Int): Result2<List<SessionInfo>?> {
        return withContext(Dispatchers.IO) {
            var response: HttpResponseWarp<List<News?>?>? = null
            // A null current entry, or one that does not match 0, returns code 1 before any
            // request is made. channel is the only caller value sent.
            val profileEntry = RouteRegistry.getInstance()
                .getCurrent()
                ?: return@withContext Result2<List<SessionInfo>?>(1, TextDecoder.decode(byteArrayOf(), 118))
            if (profileEntry.matches(0)) {
                try {
                    response = getService().fetchNews(
                        profileEntry.label, profileEntry.hint,  channel,
                         profileEntry.tag, profileEntry.extra, profileEntry.note
                    ).execute()
                } catch (e: Throwable) {
                    // The exception is only printed, so response stays null and toResult below
                    // returns code 1.
                    e.printStackTrace()
                }
            } else {
                return@withContext Result2<List<SessionInfo>?>(1, TextDecoder.decode(byteArrayOf(), 49))
            }
            toResult(response)
        }
    }

    /**
     * 加载新闻
     */
    override suspend fun loadDefaultPage(page: Int): Result2<List<SessionInfo>?> {
        // Follows the same flow as loadPage but uses the single-news call, which takes no channel.
        return withContext(Dispatchers.IO) {
            val entry = RouteRegistry.getInstance().getCurrent()
                ?: return@withContext Result2<List<SessionInfo>?>(1, StringDecoder.decode(byteArrayOf(), 63))
            var response: HttpResponseWarp<List<News?>>? = null
            if (entry.matches(0)) {
                try {
                    response = getService().fetchSingleNews(
                        entry.label,
                        entry.hint,
                        entry.tag,
                        entry.extra,
                        entry.note
                    ).execute()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                return@withContext Result2<List<SessionInfo>?>(1, TextDecoder.decode(byteArrayOf(), 228))
            }
            toResult(response)
        }
    }

    /**
     * 加载新闻Tabs
     */
    override suspend fun loadNewsTabs(page: Int): Result2<List<StringPair>?> {
        return withContext(Dispatchers.IO) {
            val entry = RouteRegistry.getInstance().getCurrent()
                ?: return@withContext Result2<List<StringPair>?>(1, StringDecoder.decode(byteArrayOf(), 200))
            var response: HttpResponse<List<NewsCate>>? = null
            if (entry.matches(0)) {
                try {
                    response = getService().fetchNewsTabs(
                        entry.label,
                        entry.hint,
                        entry.tag, entry.extra, entry.note
                    ).execute()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                return@withContext Result2<List<StringPair>?>(1, StringDecoder.decode(byteArrayOf(), 23))
            }
            // A null response here means the request threw.
            if (null == response) {
                return@withContext Result2<List<StringPair>?>(1, StringDecoder.decode(byteArrayOf(), 85))
            }
            val data = response.data
            if (data == null || data.isEmpty()) {
                return@withContext Result2<List<StringPair>?>(1, TextDecoder.decode(byteArrayOf(), 93))
            }
            // If every category is unavailable, the list stays empty and the method still returns
            // code 0.
            val list = ArrayList<StringPair>()
            for (c in data) {
                //过滤不可用的tab
                if (c.available) list.add(StringPair(c.name, c.c))
            }
            Result2<List<StringPair>?>(0, StringDecoder.decode(byteArrayOf(), 168), list)
        }
    }

    companion object {
        /**
         * Holds the single shared repository, which is created on first access.
         */
        val instanceHolder = lazy { News360Repository() }

        init {
            // decoded once on class load, result unused
            StringDecoder.decode(byteArrayOf(), 146)
        }

        /**
         * Returns code 1 when the response is null or its DataWrap holds no News. Otherwise each
         * News becomes one SessionInfo, in order, and the list is returned with code 0.
         */
        private fun toResult(httpResponse: HttpResponseWarp<*>?): Result2<List<SessionInfo>?> {
            if (httpResponse == null) {
                return Result2(1, StringDecoder.decode(byteArrayOf(), 3))
            }
            val wrap = httpResponse.data as DataWrap<*>?
            val dataList = wrap?.data as List<News>?
            if (dataList.isNullOrEmpty()) {
                return Result2(1, TextDecoder.decode(byteArrayOf(), 225))
            }
            val sessionInfoList =
                ArrayList<SessionInfo>()
            for (host in dataList) {
                val entry = SessionInfo()
                entry.path = (host.title)
                entry.query = (host.from)
                entry.host = (host.timestamp)
                entry.reference = ""


                entry.tags = (host.imageUrls)
                entry.scheme = (host.url)
                entry.label = (TextDecoder.decode(byteArrayOf(), 124))
                // The binder captures this entry, so a click on its views hands this same entry to
                // the route.
                entry.snapshot = ItemClickBinder(entry)
                // Type 1 marks items with images. For example, three image URLs give size 3 and
                // type 1, while null or empty imageUrls give 0.
                entry.type = if (entry.tags?.size ?: 0 > 0) 1 else 0
                sessionInfoList.add(entry)
            }
            return Result2(0, StringDecoder.decode(byteArrayOf(), 168), sessionInfoList)
        }

        /**
         * Names the cache file by hashing text and writing each digest byte as hex. Equal keys
         * therefore map to one file for both cachePages and getCachedPages.
         */
        internal fun cacheFile(text: String): File {
            var commandId = text
            // An empty key skips hashing. If the digest algorithm is unavailable, the exception is
            // printed and the raw key becomes the file name.
            if (!text.isEmpty()) {
                try {
                    MessageDigest.getInstance(TextDecoder.decode(byteArrayOf(), 18)).run {
                        update(text.toByteArray())
                        digest()
                    }.run {
                        val buf = StringBuffer()
                        for (it in this) {
                            val i = it.toInt()
                            // Masking with 0xFF turns a negative byte such as -1 into 255, giving
                            // "ff". A byte of 10 gives "a", a single character, which receives the
                            // decoded prefix.
                            var str = Integer.toHexString(i and 0xFF)
                            if (str.length == 1) {
                                str = TextDecoder.decode(byteArrayOf(), 65) + str
                            }
                            buf.append(str)
                        }
                        commandId = buf.toString()
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Uses the external cache directory and falls back to the internal cache directory
            // when it is null.
            val dir = AppContextHolder.context.externalCacheDir.run {
                this ?: AppContextHolder.context.cacheDir
            }
            // Every cache file sits in one subfolder of that directory, and nothing here creates
            // the folder.
            val root = File(dir, StringDecoder.decode(byteArrayOf(), 33))
            return File(root, commandId)
        }
    }
}
