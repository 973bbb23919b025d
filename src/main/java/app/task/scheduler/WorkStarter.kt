package app.task.scheduler

import android.content.Context
import app.abtest.AbLifecycleHook
import app.ntptime.OnlineWorkRegistry
import com.tz.gg.appproxy.online.OnlineTimeWork

/**
 * Starts the app's background work at start: each job runs now and then re-schedules itself as its code says;
 * the online works run on each network-time pass.
 */
object WorkStarter {

    @JvmStatic
    fun start(context: Context) {
        OnlineWorkRegistry.register(AbLifecycleHook::class.java.name, AbLifecycleHook())
        WorkScheduler.schedule(0L)
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleSdkConfigUpdate(0L)
        WorkScheduler.scheduleSdkMmc(0L)
        WorkScheduler.observeAliveStWork(0L)
        OnlineTimeWork.schedule(context, 0L)
    }
}
