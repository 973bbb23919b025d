/*
 * Builds Retrofit service implementations, each on a new OkHttp client. All clients share one
 * dispatcher, skip system proxies, use a 10 MiB disk cache, and send a header carrying the SDK
 * level. They log full bodies only in debug builds. The caller's consumer runs last, so it can
 * override any default before the client is built.
 */
package app.net.setup.http

import android.os.Build

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import app.storage.files.AppContextHolder
import app.net.setup.http.adapter.ApiCallAdapterFactory
import app.model.Consumer
import app.config.BuildFlags

import strings.codec.StringDecoder

import strings.codec.StringDecoder as TextDecoder
import support.common.Container

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClientFactory {
    init {
        Container<Any>()
    }

    /**
     * Shared so that calls from every service share one queue and its concurrency limits.
     */
    private val clientDispatcher by lazy { Dispatcher() }

    fun <T> createService(
        baseUrl: String, servClass: Class<T>,
        consumer: Consumer<OkHttpClient.Builder>?
    ): T {
        var builder = OkHttpClient.Builder().apply {
            dispatcher(clientDispatcher)
            // 强制不走系统代理,直接请求地址
            proxySelector(NoProxySelector())
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, kept under the app's cache
            // directory.
            cache(
                Cache(
                    File(AppContextHolder.getContext().cacheDir, StringDecoder.decode(byteArrayOf(), 207)),
                    10 * 1024 * 1024L//10M
                )
            )
            // The value is a decoded prefix followed by SDK_INT and ";", for example prefix +
            // "33;" on API 33.
            addInterceptor(
                HeaderInterceptor(
                    "${TextDecoder.decode(byteArrayOf(), 215)}${Build.VERSION.SDK_INT};"
                )
            )
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(300, TimeUnit.SECONDS)
            readTimeout(300, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // Added after the header interceptor, so logged requests already include that header.
            addInterceptor(
                HttpLoggingInterceptor(HttpLogger()).setLevel(
                    if (BuildFlags.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                )
            )
        }
        // Runs after all defaults and before build(), so its changes win.
        consumer?.accept(builder)
        return Retrofit.Builder().run {
            val client = builder.build()
            client(client)
            baseUrl(baseUrl)
            // Retrofit tries call adapter factories in the order they were added, so RxJava types
            // reach this one, subscribed on the io scheduler, before ApiCallAdapterFactory.
            addCallAdapterFactory(
                retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(
                    io.reactivex.rxjava3.schedulers.Schedulers.io()
                )
            )
            addConverterFactory(
                GsonConverterFactory.create()
            )
            addCallAdapterFactory(
                ApiCallAdapterFactory(null)
            )
            build()
        }.create(servClass)
    }

    private class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy?> {
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    private class HeaderInterceptor(private val headerValue: String) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty value passes the request through unchanged. Otherwise header() replaces any
            // same-named header and keeps the method and body.
            return if (headerValue.isNotEmpty()) chain.proceed(
                request.newBuilder().header(StringDecoder.decode(byteArrayOf(), 105), headerValue)
                    .method(
                        request.method,
                        request.body
                    ).build()
            ) else chain.proceed(request)
        }
    }
}
