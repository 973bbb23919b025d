/*
 * Builds FileCleaner clients, each from four FileSearcher items, a retry count and an optional
 * callback. Both builder methods put one PathSearcher first, made by createRequest or
 * createResponse, and then three fixed scanners. They then fill a FileCleaner.Builder and pass it
 * to the FileCleaner constructor.
 */
package scheduler.client

import app.cache.scan.CacheDirScanner
import app.cache.scan.CacheDirectoryScanner
import app.cache.scan.DocumentScanner
import app.cache.scan.PlaylistFetchTask
import app.cache.scan.PlaylistRefreshTask
import app.cache.scan.SafFileScanner
import app.junk.scan.FileCleaner
import app.scan.base.FileSearcher
import app.scan.impl.PathSearcher
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * ClientFactory 是一个工厂对象，用于创建不同类型的任务客户端。
 */
object ClientFactory {

    /**
     * 创建一个任务客户端。
     *
     * @param callback 回调，可为空。
     * @param enableHighConcurrency 是否启用高并发模式。
     * @return FileCleaner 客户端。
     */
    fun ClientFactory.createClient(
        callback: FileCleaner.Callback? = null,
        enableHighConcurrency: Boolean = false
    ): FileCleaner {
        val items = mutableListOf<FileSearcher>()
        // With the flag on this gives 64, otherwise 4. TaskScheduler stores clients in its map
        // keyed by retryCount, so two clients built with the same flag share a key and the later
        // one replaces the earlier.
        val retryCount = if (enableHighConcurrency) 64 else 4

        items.apply {
            // Result is discarded; only the call itself is made.
            createResponse()
            add(createRequest())
            add(PlaylistFetchTask())
            add(CacheDirectoryScanner())
            // The list order here is the order the searchers are handed to the Builder.
            add(DocumentScanner())
        }

        return FileCleaner(FileCleaner.Builder().apply {
            this.retryCount = retryCount
            this.items = items
            this.callback = callback
        })
    }

    /**
     * 创建另一种配置的任务客户端。
     *
     * @param callback 回调，可为空。
     * @param enableHighConcurrency 是否启用高并发模式。
     * @return FileCleaner 客户端。
     */
    fun ClientFactory.createHttp2Client(
        callback: FileCleaner.Callback? = null,
        enableHighConcurrency: Boolean = false
    ): FileCleaner {
        val items = mutableListOf<FileSearcher>()
        // Gives 32 or 2, which never matches createClient's 64 or 4, so the two client kinds never
        // share a TaskScheduler key.
        val retryCount = if (enableHighConcurrency) 32 else 2

        items.apply {
            // Result is discarded; only the call itself is made.
            createResponse()
            // Each createResponse call constructs a new PathSearcher, and this second one is the
            // instance kept.
            add(createResponse())
            add(PlaylistRefreshTask())
            add(CacheDirScanner())
            add(SafFileScanner())
        }

        return FileCleaner(FileCleaner.Builder().apply {
            this.retryCount = retryCount
            this.items = items
            this.callback = callback
        })
    }

    /**
     * 创建一个请求任务。
     *
     * @return 请求任务执行器。
     */
    fun createRequest(): FileSearcher =
        PathSearcher(StringDecoder.decode(byteArrayOf(), 25), ByteStringDecoder.decode(byteArrayOf(), 215))

    /**
     * 创建一个响应任务。
     *
     * @return 响应任务执行器。
     */
    fun createResponse(): FileSearcher =
    PathSearcher(StringDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 113))
}
