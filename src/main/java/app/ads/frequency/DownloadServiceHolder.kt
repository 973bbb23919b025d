package app.ads.frequency

import app.ads.sdk.policy.report.ComponentHolder
import app.ads.sdk.policy.report.cacheAgeSeconds
import app.auth.session.refresh.SessionManager
import app.common.lib.core.data.db.ApiHolder
import app.fragment.FragmentPipeline
import kotlinx.coroutines.rx3.await

/** The settings and counters of the two ad gates whose janitors are FragmentStateHolder and PagedDialog. */
object DownloadServiceHolder {

    /** A gate's window: the gates' age in the remote config (its cache age, in seconds), as text; empty without one. */
    open class WindowStage : FragmentPipeline.Stage {
        override fun timeoutSeconds(): String =
            SessionManager.instance.getSession()?.remoteConfig()?.cacheAgeSeconds()?.toString() ?: ""
    }

    /** A gate's counters (the ad gate's store, [ComponentHolder.BaseStore]) kept under [name]. */
    open class CounterHandler(private val name: String) : ComponentHolder.BaseStore(), FragmentPipeline.Handler {
        override fun primaryKey(): String = name

        override fun secondaryKey(): String = "$name.retries"

        override fun tertiaryKey(): String = "$name.last"

        override fun countKey(): String = "$name.count"

        override suspend fun readCount(): Int = getCount()

        override suspend fun writeCount(count: Int) {
            setCount(count)
        }

        override suspend fun miniAppId(): String? = key()

        override suspend fun lastExpireTime(): Long = getLastTime()

        /** Keeps [time] as the last run's time, as it is given. */
        override suspend fun updateExpireTime(time: Long) {
            ApiHolder.service().setLongAsync(tertiaryKey(), time).await()
        }
    }

    class StateStage : WindowStage()

    class StateHandler : CounterHandler("fragment_state_ad")

    class PagedStage : WindowStage()

    class PagedHandler : CounterHandler("paged_dialog_ad")
}
