package app.task.scheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import app.bootstrap.AppProxy
import com.tz.gg.appproxy.wk.AliveStWork
import oOOO0O0.oooOO0o0.OOo_2
import oOOO0O0.oooOO0o0.oO0oO0oO

class AliveStChecker(
    private val future: o00ooO00.o00000oO.o00OOO.oO0oOo00.oO0oOo00.oO0oOo00<List<WorkInfo>>,
    private val time: Long,
    private val workManager: OOo_2
) : Runnable {

    override fun run() {
        val workInfos = try {
            future.get().takeIf { it != null }?.first()
        } catch (throwable: Throwable) {
            null
        }
        workInfos?.takeIf { !it.state.isFinished }?.let {
            val tag = AliveStWork.logTag
            AppProxy.AdSettings.logger().info(tag + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 67))
            return
        }
        // 重新排队时不再限制网络
        workManager.oO0oOo00(
            AliveStWork.logTag,
            ExistingWorkPolicy.REPLACE,
            WorkScheduler.buildRequest(oO0oO0oO.oO0oOo00(AliveStWork::class.java), time)
                .ooo0OoO(oOOO0O0.oooOO0o0.o00OOO.oo00OO0).oO0oOo00()
        )
        AppProxy.AdSettings.logger().log(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 165) + time +
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 148)
        )
    }
}
