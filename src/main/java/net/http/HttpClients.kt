package net.http

import app.base.network.core.common.client.OkHttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's OkHttp clients, under the name the hot-words service calls: hands on to [OkHttpClientFactory]. */
object HttpClients {

    @JvmField
    var enabled: Boolean = true

    /** Adjusts a service's Retrofit builder before it is built; none is set by default. */
    @JvmField
    var retrofitConfigurer: RetrofitConfigurer? = null

    @JvmStatic
    fun createClient(retry: Boolean, log: Boolean): OkHttpClient = OkHttpClientFactory.createOkHttpClient(retry, log)

    fun interface RetrofitConfigurer {
        fun configure(service: Class<*>, builder: Retrofit.Builder)
    }
}
