package app.ad.feed

import app.bootstrap.AppProxy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class FeedPageSource(
    val keyword: String
) : ApiHolder.ListApi {

    /**
     * Load all items, using the cached list when available.
     *
     * @return A Single that emits the complete list of all items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllItems(): Single<List<BaseItem>> {
        val apiHolder = ApiHolder.instance
        val appProxy = AppProxy.instance
        val appId = appProxy.appId()
        val channel = appProxy.channel()
        val versionName = appProxy.versionName()
        val cachedBaseItems = ApiHolder.cache.get()
        return if (cachedBaseItems != null) {
            SingleJust(cachedBaseItems)
        } else {
            apiHolder.service().fetchAllItems(
                appId,
                channel,
                apiHolder.userId(),
                apiHolder.token(),
                versionName
            )
                .map(ListOrEmpty) as Single<List<BaseItem>>
        }
    }

    /**
     * Load a page of data.
     * @return A Single that emits the items of the page.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPage(
        offset: Int,
        limit: Int
    ): Single<List<PostData>> {
        val apiHolder = ApiHolder.instance
        val appProxy = AppProxy.instance
        val appId = appProxy.appId()
        val channel = appProxy.channel()
        val versionName = appProxy.versionName()
        return apiHolder.service().fetchPage(
            appId,
            channel,
            keyword,
            offset,
            limit,
            apiHolder.userId(),
            apiHolder.token(),
            versionName
        )
            .map(PageResponseMapper) as Single<List<PostData>>
    }
}
