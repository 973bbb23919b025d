package com.common.network

import app.base.network.core.common.client.OkHttpClientFactory
import okhttp3.OkHttpClient

/** The app's OkHttp client factory, under the name the weather client calls: hands on to [OkHttpClientFactory]. */
object HttpClientFactory {

    @JvmStatic
    fun create(retry: Boolean, log: Boolean): OkHttpClient = OkHttpClientFactory.createOkHttpClient(retry, log)
}
