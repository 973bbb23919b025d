/*
 * Builds the HotspotService Retrofit client once, on the first read of the lazy value, against the
 * local server's base URL. Responses are parsed with the shared Gson instance, and calls become
 * RxJava 3 observables subscribed on the io scheduler.
 */
package app.hotsearch.api

import strings.codec.StringDecoder

import common.json.GsonProvider
import common.lang.StringUtil

import net.http.HttpClients

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HotsearchServices {
    @JvmField
    val schedulerLazy: Lazy<HotspotService> = lazy {
        var baseUrl = server.LocalServer.baseUrl()
        val enabled = HttpClients.enabled

        // Retrofit rejects a base URL whose path lacks a trailing slash, so a/b becomes a/b/,
        // while an empty URL is left unchanged.
        if (!baseUrl.isEmpty() && baseUrl.last() != '/') {
            baseUrl = StringUtil.concat(baseUrl, "/")
        }

        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .client(HttpClients.createClient(true, true))

        // The optional configurer can adjust the builder before the service is created.
        HttpClients.retrofitConfigurer?.configure(HotspotService::class.java, builder)
        builder.build().create(HotspotService::class.java)
    }

}
