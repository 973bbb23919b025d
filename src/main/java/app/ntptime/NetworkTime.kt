/*
 * Gets the current time from the HTTP Date header of a server and stores it. updateTime lets only
 * one fetch run at a time by using an atomic flag on the lazily created holder. The request runs
 * on the IO dispatcher inside a flow: an exception on the chosen server triggers one retry against
 * a fixed URL, and any further failure becomes 0. On the main thread, a positive time is recorded,
 * saved once as a first-seen value, and saved again as the latest value, and then the flag is
 * cleared.
 */
package app.ntptime

import java.net.HttpURLConnection
import java.net.URL

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import strings.codec.StringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import app.common.log.Logger.AdViewRegistry
import app.core.base.common.data.tracking.AnalyticsTracker
import strings.codec.StringDecoder as TextDecoder

object NetworkTime {

    private val guardLazy = lazy(::ComponentHolder)
    private val timeServers = listOf<String>(server.LocalServer.baseUrl())

    init {
        // The decoded value is not used; only the call itself is made.
        TextDecoder.decode(byteArrayOf(), 147)
    }

    /**
     * Returns the response's Date header in epoch milliseconds on status 200 and 0 for any other
     * status; a missing Date header also yields 0.
     */
    private fun fetchTime(url: String): Long {
        val urlConnection = URL(url).openConnection()
        val httpURLConnection = urlConnection as HttpURLConnection
        httpURLConnection.requestMethod = StringDecoder.decode(byteArrayOf(), 63)
        httpURLConnection.connectTimeout = 5000
        httpURLConnection.readTimeout = 5000
        httpURLConnection.connect()
        val time = if (httpURLConnection.responseCode == 200) {
            httpURLConnection.disconnect()
            httpURLConnection.date
        } else {
            httpURLConnection.disconnect()
            0L
        }
        return time
    }

    @Synchronized
    fun updateTime() {

        // Only the caller that flips false to true starts a fetch; every other call returns
        // immediately until collect resets the flag.
        if (!guardLazy.value.running.compareAndSet(false, true)) return


        GlobalScope.launch(Dispatchers.Main) {
            flow {

                // nextInt(size) picks an index in [0, size); with this one-entry list it is always
                // 0.
                val server = timeServers[Random.nextInt(timeServers.size)]

                try {
                    emit(fetchTime(server))
                } catch (e: Exception) {
                    val builder = StringBuilder()
                    BuilderDecoder.appendDecoded(byteArrayOf(), 129, builder, server)
                    AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 27)).append(e.message).toString())
                    // Fall back to a fixed server
                    emit(fetchTime(TextDecoder.decode(byteArrayOf(), 114)))
                }
            }
                .catch { ex ->
                    AdViewRegistry.log(StringDecoder.decode(byteArrayOf(), 9) + ex.message)
                    // Emitting 0 still reaches collect, so the flag gets reset even after both
                    // attempts fail.
                    emit(0L)
                }
                .flowOn(Dispatchers.IO)
                .collect { time ->
                    if (time > 0) {
                        OnlineTimeStore.onlineTime.record(time)

                        synchronized(ServerTime) {
                            // The first-seen value is written only if none is cached or stored; if
                            // a stored value already exists, cachedTime stays 0 and this check
                            // repeats on every update.
                            if (ServerTime.cachedTime == 0L) {
                                val prev = AnalyticsTracker.instance.getLong(TextDecoder.decode(byteArrayOf(), 214), 0)
                                if (prev == 0L) {
                                    AnalyticsTracker.instance.putLong(StringDecoder.decode(byteArrayOf(), 49), time)
                                    ServerTime.cachedTime = time
                                }
                            }
                        }

                        // Overwritten on every successful fetch.
                        AnalyticsTracker.instance.putLong(StringDecoder.decode(byteArrayOf(), 170), time)
                    }

                    guardLazy.value.running.set(false)
                }
        }
    }
}
