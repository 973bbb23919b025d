/*
 * Holds process-wide singletons for a report service: a Retrofit client that sends one query value
 * to the app/r_report GET endpoint and reads back a JSON code, plus a logger and default MMKV
 * storage. Each lazy value is built on first access and reused afterwards.
 */
package app.ads.guard

import app.auth.session.refresh.ApiUrls
import app.base.network.core.common.client.OkHttpClientFactory
import app.common.log.Logger
import strings.codec.StringDecoder as ByteStringDecoder
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import netadapter.call.factory.impl.SuspendCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import support.common.base.adapter.config.AdapterSettings
import strings.codec.StringDecoder

object ApiConfig {
    val configKey = StringDecoder.decode(byteArrayOf(), 107)
    val configName = StringDecoder.decode(byteArrayOf(), 234)
    
    /**
     * Volatile makes a write from one thread visible to reads on others, but a check followed by a
     * set is still not atomic.
     */
    @Volatile
    var isInitialized = false

    val retryCount = 5

    val configLazy = lazy { Logger.of(ByteStringDecoder.decode(byteArrayOf(), 2)) }

    val storageLazy = lazy { MMKV.defaultMMKV() }

    val serviceLazy = lazy {
        val okHttpClient = OkHttpClientFactory.createOkHttpClient(true, true)

        Retrofit.Builder()
            .baseUrl(ApiUrls.fragment)
            .addCallAdapterFactory(SuspendCallAdapterFactory.create(AdapterSettings.DEFAULT))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ReportApi::class.java)
    }

    interface ReportApi {
        @GET("app/r_report")
        suspend fun report(@Query("value") payload: String): ApiResult
    }

    open class ApiResult {
        /**
         * Stays -1 when the response has no code field, because Gson builds the object through its
         * no-argument constructor and overwrites only the fields present in the JSON.
         */
        @SerializedName("code")
        var code = -1
            private set

        override fun toString() = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 113))
            .append(code)
            .append(')')
            .toString()
    }
}
