package app.hotsearch.api

import strings.codec.StringDecoder

import common.json.GsonProvider
import common.lang.StringUtil

import net.http.HttpClients

import oOoOoooo.oO0oOo00.oO0oOo00.oO0oOo00.o00oO0o

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HotsearchServices {
    @JvmField
    val schedulerLazy: Lazy<HotspotService> = oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00.oooO0o {
        var baseUrl = StringDecoder.decode(byteArrayOf(), 69)
        val enabled = HttpClients.enabled

        if (!baseUrl.isEmpty() && baseUrl.last() != '/') {
            baseUrl = StringUtil.concat(baseUrl, "/")
        }

        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
            .addCallAdapterFactory(o00oO0o.oO0oOo00(oo0O00.oO0oOo00.oO0oOo00.oo00OO0.oO0oOo00.ooo0OoO_3))
            .client(HttpClients.createClient(true, true))

        HttpClients.retrofitConfigurer?.configure(HotspotService::class.java, builder)
        builder.build().create(HotspotService::class.java)
    }

}
