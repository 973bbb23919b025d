package app.network.cleanup

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The server's clean-up database API (app.cache.interceptor.FetchDataInterceptor asks it before a storage request goes
 * on): it sends the request's folder key; the interceptor goes on whatever it answers.
 */
interface CleanDbApi {
    @GET("cleanDb")
    suspend fun cleanDb(@Query("key") key: String): ResponseBody
}
