package app.common.net

import app.base.network.core.common.client.OkHttpClientFactory
import app.network.parse.GsonResponseParser
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches a settings document by url and hands its body to a response parser. */
class HttpClient private constructor() {
    private val client: OkHttpClient by lazy { OkHttpClientFactory.createOkHttpClient(true, false) }

    inner class UrlRequest(private val url: String) {
        /** The body of the url's answer, parsed by [parser] into the response's type. */
        @Suppress("UNCHECKED_CAST")
        fun <T, R> toObservable(parser: GsonResponseParser<T, R>): Observable<R> = Observable.fromCallable {
            client.newCall(Request.Builder().url(url).build()).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                it.body?.string() ?: ""
            }
        }.map { body -> parser.apply(body) as R }
    }

    fun newRequest(url: String): UrlRequest = UrlRequest(url)

    companion object {
        private val shared: HttpClient by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = shared
    }
}
