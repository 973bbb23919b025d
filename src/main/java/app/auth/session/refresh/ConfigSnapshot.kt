package app.auth.session.refresh

import app.config.remote.AdSdkConfig
import app.config.remote.RemoteConfig
import app.config.remote.RemoteConfig2
import app.config.remote.ResponseData
import app.config.remote.TabConfig
import app.bootstrap.session.model.SessionInfo
import app.cache.store.SettingsStore
import com.google.gson.annotations.SerializedName

/**
 * The online config as the config API (appCfg/v31) answers it: the app's switches ([remoteConfig]) and the ad SDK's
 * settings ([adSdkConfig]). The session keeps the latest one.
 */
class ConfigSnapshot : SessionInfo {

    @SerializedName("remoteConfig")
    val remoteConfig: RemoteConfig? = null

    @SerializedName("adSdkConfig")
    private val adSdkConfig: AdSdkConfig? = null

    /** The main screen's content tabs (news, video: which SDK shows each). */
    @SerializedName("tabConfig")
    val tabConfig: TabConfig? = null

    /** The app's switches (cashier, lottery, promo, report...). */
    @SerializedName("appConfig")
    val appConfig: RemoteConfig2? = null

    /** The lock screen's settings. */
    @SerializedName("lockConfig")
    val lockConfig: LockConfig? = null

    /** The switches of the ad action menu's entries (AdActionViewModel). */
    @SerializedName("featureSwitches")
    private val featureSwitches: FeatureSwitches? = null

    /**
     * The network probe's settings (the host it reaches and its timeout, the clock skew allowed against the server's
     * time), read as `session.config` by the probe (app.ads.loader); the lock screen's settings stay getConfig().
     */
    @SerializedName("probeConfig")
    @get:JvmName("probeConfig")
    val config: ProbeConfig? = null

    /** The timed ad loads' gate settings, read as `session.feedConfig` (app.ads.scheduler.AdConfigReader). */
    @SerializedName("feedConfig")
    val feedConfig: FeedConfig? = null

    /** The web tasks (ResponseData: the task list q1), of which the random task factory (RandomAdPresenter) opens one. */
    @SerializedName("response")
    private val response: ResponseData? = null

    fun remoteConfig(): RemoteConfig? = remoteConfig

    fun getResponse(): ResponseData? = response

    fun featureSwitches(): FeatureSwitches? = featureSwitches

    fun getConfig(): LockConfig? = lockConfig

    fun getAdSdkConfig(): AdSdkConfig? = adSdkConfig

    /** The ad SDK's settings, as the news tab's loader reads them (app.config.remote.store.ConfigStore). */
    fun adConfig(): AdSdkConfig? = adSdkConfig

    /** The parts this snapshot holds, for the log. */
    fun content(): List<Any?> = listOf(remoteConfig, adSdkConfig)

    /** The active record's interval (s) while the record is on; -1 while it is off. */
    override fun resolveIsActive(): Long = SettingsStore.getCurrent().let { if (it.isEnabled()) it.interval else -1L }
}
