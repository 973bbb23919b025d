package app.task.scheduler

import android.content.Context
import app.abtest.AbInitAction
import app.abtest.AbLifecycleHook
import app.auth.session.refresh.ConfigSnapshot
import app.auth.session.refresh.SessionManager
import app.base.core.common.storage.record.RecordCache
import app.cache.store.DeviceReportAction
import app.cleanup.menu.callback.DownloadServiceHolder
import app.cleanup.menu.callback.SessionObserver
import app.ntptime.OnlineWorkRegistry
import app.sync.work.CacheRefreshTask
import app.sync.work.LogTags
import com.tz.gg.appproxy.online.OnlineTimeWork
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder

/**
 * Starts the app's background work at start: each job runs now and then re-schedules itself as its code says;
 * the online works run on each network-time pass. The activation report goes out (its request on the online API's
 * io scheduler), unless the record it keeps (ReportCacheAction's) is fresh, which becomes the current one: on the
 * main thread, as the current record is a LiveData's value. The A/B switch follows the session's config from now on,
 * and so does the news pages' session key, which the config's observer (SessionObserver) posts to the route registry.
 */
object WorkStarter {

    @JvmStatic
    fun start(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            AbInitAction()()
            SessionManager.sessionHolder.observeForever(SessionObserver<ConfigSnapshot?>(DownloadServiceHolder()))
        }
        OnlineWorkRegistry.register(AbLifecycleHook::class.java.name, AbLifecycleHook())
        OnlineWorkRegistry.register(LogTags.TAG, CacheRefreshTask())
        WorkScheduler.schedule(0L)
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleSdkConfigUpdate(0L)
        WorkScheduler.scheduleSdkMmc(0L)
        WorkScheduler.observeAliveStWork(0L)
        OnlineTimeWork.schedule(context, 0L)
        AndroidSchedulers.mainThread().scheduleDirect {
            DeviceReportAction(RecordCache.getInstance().get(StringDecoder.decode(byteArrayOf(), 6)))
        }
    }
}
