/*
 * Holds shared networking and storage handles for the feed: a lazily built Retrofit service over
 * OkHttp, a ten-minute timed cache, a lazily created disk key-value store, and channel and app id
 * read from ad settings. The first access to the object runs its init block, which subscribes to
 * PostListSource on the io scheduler. Each non-empty list it emits is appended to pendingLists
 * under a lock. Any reader of pendingLists must lock on that same list, because additions arrive
 * from an io thread.
 */
package app.ad.feed

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.common.log.Logger.AdViewRegistry as LogProvider
import app.di.AppComponentHolder
import app.bootstrap.AppProxy
import app.config.BuildFlags
import app.net.wifi.TimedCache
import strings.codec.StringDecoder as ByteStringDecoder

import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import io.reactivex.rxjava3.core.Observable

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.tz.gg.zz.nfs.DefaultDiskKvFactory

object ApiHolder {
    /**
     * Declares a full item list and a paged post fetch as Observables; the service built below is
     * created from ValueEmitter, not from this interface.
     */
    interface ListApi {
        fun getAllItems(): Observable<List<ChannelItem>>

        fun getPage(type: Int, page: Int): Observable<List<PostData>>
    }

    val tag: String = run {
        ByteStringDecoder.decode(byteArrayOf(), 19)
    }

    /**
     * Built only on first use of api. Both timeouts are ten seconds, and body-level HTTP logging
     * is added only in debug builds.
     */
    val apiLazy = lazy {
        OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .apply {
                if (BuildFlags.isDebug()) {
                    addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }
            .build()
            .let {
                // The rxjava3 adapter created with Schedulers.io subscribes calls on that
                // scheduler, so callers need no subscribeOn of their own.
                Retrofit.Builder()
                    .baseUrl(server.LocalServer.baseUrl())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(it)
                    .build()
                    .create(ValueEmitter::class.java)
            }
    }

    /**
     * Entries expire after 600000 ms.
     */
    val cache = TimedCache<List<FeedItem?>?>(TimeUnit.MINUTES.toMillis(10))

    val api: ValueEmitter by apiLazy

    /**
     * Uses the application from the app component; the cast throws ClassCastException if the
     * factory's store is not a DiskKv.
     */
    val diskKvLazy = lazy {
        DefaultDiskKvFactory(AppComponentHolder.baseAppComponent.application()).diskKv.run {
            this as DiskKv
        }
    }

    /**
     * Falls back to an empty string, so callers never receive null.
     */
    fun getChannel() = AppProxy.AdSettings.channel ?: ""

    val appId get() = AppProxy.AdSettings.appId

    val pendingLists = LinkedList<List<PostData>>()

    private val atomicHost = AtomicReference<DiskKv>()

    init {
        // Collects the non-empty lists emitted by PostListSource into pendingLists.
        val observable = io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(PostListSource)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // An error is only logged with its message; after it the source delivers no further lists.
        observable.subscribeBy(onError = { e ->
            val logger = LogProvider.logger
            logger.log("${ByteStringDecoder.decode(byteArrayOf(), 168)}${ByteStringDecoder.decode(byteArrayOf(), 163)}${e.message}]")
        }, onNext = { list ->
            if (list.isNotEmpty()) {
                val logger = LogProvider.logger
                logger.log("${ByteStringDecoder.decode(byteArrayOf(), 168)}${ByteStringDecoder.decode(byteArrayOf(), 245)}${list.size}]")
                // Locks because onNext runs on an io thread while other code may read the list.
                synchronized(pendingLists) {
                    pendingLists.add(list)
                }
            }
        })
    }
}
