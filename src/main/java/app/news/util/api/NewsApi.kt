/*
 * Declares the news endpoints as Retrofit GET calls. Each call carries the same five session query
 * parameters, and the list call adds the category as c. The list and single calls return a
 * HttpResponseWarp wrapper, while the tab call returns a HttpResponse.
 */
package app.news.util.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import app.net.setup.http.adapter.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/** The news service as News360Repository calls it: the session's fields (app key, version, session, channel, app id). */
interface NewsApi {
    /**
     * Both the list and its elements may be null here, unlike in fetchSingleNews, where only the
     * elements may be.
     */
    @GET("news/list")
    fun fetchNews(
        @Query("appkey") appKey: String, @Query("version") version: String, @Query("c") category: String,
        @Query("sid") sessionId: String, @Query("channel") channel: String, @Query("appid") appId: String
    ): ApiCall<HttpResponseWarp<List<News?>?>>

    @GET("news/single")
    fun fetchSingleNews(
        @Query("appkey") appKey: String, @Query("version") version: String,
        @Query("sid") sessionId: String, @Query("channel") channel: String, @Query("appid") appId: String
    ): ApiCall<HttpResponseWarp<List<News?>>>

    /**
     * Loads the category tabs, which take no category parameter.
     */
    @GET("news/cate")
    fun fetchNewsTabs(
        @Query("appkey") appKey: String, @Query("version") version: String,
        @Query("sid") sessionId: String, @Query("channel") channel: String, @Query("appid") appId: String
    ): ApiCall<HttpResponse<List<NewsCate>>>
}
