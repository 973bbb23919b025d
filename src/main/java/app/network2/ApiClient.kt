package app.network2

import app.net.setup.http.HttpClientFactory

/**
 * The client of the app's own server APIs: [apiClient]'s [Client.retrofit] makes a service interface against the
 * server's base URL with the app's HTTP client factory (HttpClientFactory: its headers, cache, timeouts and logging).
 */
object ApiClient {
    @JvmStatic
    val apiClient: Client by lazy { Client(server.LocalServer.baseUrl()) }

    class Client(@JvmField val baseUrl: String) {
        @JvmField
        val retrofit = ServiceMaker(baseUrl)
    }

    class ServiceMaker(private val baseUrl: String) {
        fun <T> create(service: Class<T>): T = HttpClientFactory.createService(baseUrl, service, null)
    }
}
