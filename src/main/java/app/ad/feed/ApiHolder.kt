package app.ad.feed

import app.ad.logging.LogProvider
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

import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.tz.gg.zz.nfs.DefaultDiskKvFactory

object ApiHolder {
    interface ListApi {
        fun getAllItems(): OOo_2<List<FeedItem>?>

        fun getPage(type: Int, page: Int): OOo_2<List<PostData?>?>
    }

    val tag: String = run {
        ByteStringDecoder.decode(byteArrayOf(), 19)
    }

    val apiLazy = oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00.oooO0o {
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
                Retrofit.Builder()
                    .baseUrl(ByteStringDecoder.decode(byteArrayOf(), 143))
                    .addCallAdapterFactory(oOoOoooo.oO0oOo00.oO0oOo00.oO0oOo00.o00oO0o.oO0oOo00(oo0O00.oO0oOo00.oO0oOo00.oo00OO0.oO0oOo00.ooo0OoO_3))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(it)
                    .build()
                    .create(ValueEmitter::class.java)
            }
    }

    val cache = TimedCache<List<FeedItem?>?>(TimeUnit.MINUTES.toMillis(10))

    val api: ValueEmitter by apiLazy

    val diskKvLazy = oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00.oooO0o {
        DefaultDiskKvFactory(AppComponentHolder.baseAppComponent.application()).diskKv.run {
            this as DiskKv
        }
    }

    fun getChannel() = AppProxy.AdSettings.channel ?: ""

    val appId get() = AppProxy.AdSettings.appId

    val pendingLists = LinkedList<List<PostData>>()

    private val atomicHost = AtomicReference<DiskKv>()

    init {
        // Collects the non-empty lists emitted by PostListSource into pendingLists.
        val observable = oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.ooO0oo.ooO0oo(PostListSource)
            .oo0O00(oo0O00.oO0oOo00.oO0oOo00.oo00OO0.oO0oOo00.ooo0OoO_3)
        oo0O00.oO0oOo00.oO0oOo00.oOoo0oO.oO0oOo00.o00oO0o(observable, { e ->
            val logger = LogProvider.logger
            logger.log("${ByteStringDecoder.decode(byteArrayOf(), 168)}${ByteStringDecoder.decode(byteArrayOf(), 163)}${e.message}]")
        }, null, { list ->
            if (list.isNotEmpty()) {
                val logger = LogProvider.logger
                logger.log("${ByteStringDecoder.decode(byteArrayOf(), 168)}${ByteStringDecoder.decode(byteArrayOf(), 245)}${list.size}]")
                synchronized(pendingLists) {
                    pendingLists.add(list)
                }
            }
        }, 2)
    }
}
