package app.auth.session.refresh

import app.bootstrap.AppProxy
import app.common.log.Logger
import app.base.network.core.common.client.OkHttpClientFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import shared.lifecycle.LiveValue

/**
 * The online config session: fetches the config (appCfg/v31) with the app's key, keeps the latest snapshot for
 * the parts that read it, and the time of the last refresh.
 */
object SessionManager {

    /** The latest config snapshot; [require] gives it (null before the first fetch). */
    class SessionHolder : LiveValue<ConfigSnapshot?>() {
        fun require(): ConfigSnapshot? = value
    }

    @JvmField
    val instance: SessionManager = this

    /** The online API, on the server setting. */
    @JvmField
    val apiService: Lazy<OnlineApi> = lazy {
        Retrofit.Builder()
            .baseUrl(server.LocalServer.baseUrl())
            .client(OkHttpClientFactory.createOkHttpClient(true, false))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OnlineApi::class.java)
    }

    val api: OnlineApi get() = apiService.value

    @JvmField
    @Volatile
    var refreshJob: Disposable? = null

    @JvmField
    val sessionHolder = SessionHolder()

    /** When the session was last refreshed (ms); null before the first refresh. */
    @JvmField
    val lastRefreshTime = LiveValue<Long>()

    val session: ConfigSnapshot? @JvmName("sessionValue") get() = sessionHolder.value

    @JvmStatic
    fun getSession(): ConfigSnapshot? = session

    private val logger by lazy { Logger.tag("session") }

    @JvmStatic
    fun getLogger(): Logger = logger

    /** Fetches the config, unless a fetch is running and [force] is not set. */
    fun update(force: Boolean) {
        if (!force && refreshJob != null) {
            return
        }
        val appKey = Ref.ObjectRef<String>()
        appKey.element = AppProxy.getAppKey()
        OnlineConfigFetch.run(appKey)
    }

    /** Takes a fetched snapshot as the session. */
    fun onSession(snapshot: ConfigSnapshot) {
        sessionHolder.postValue(snapshot)
        lastRefreshTime.postValue(System.currentTimeMillis())
    }

    /** The JSON text of the remote config's value under [key]; empty when there is none. */
    @JvmStatic
    fun lookup(key: String): String {
        val config = session?.remoteConfig ?: return ""
        val tree = Gson().toJsonTree(config)
        val value = (tree as? JsonObject)?.get(key) ?: return ""
        return if (value.isJsonNull) "" else value.toString()
    }
}
