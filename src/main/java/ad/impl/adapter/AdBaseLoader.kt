package ad.impl.adapter

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告加载器基类
 */
abstract class AdBaseLoader : TimeoutCallback() {

    val mainHandler = Handler(Looper.getMainLooper())
    val creationTime = System.currentTimeMillis()

    // 广告加载状态
    val isLoaded = AtomicBoolean(false)
    val loadFailed = AtomicBoolean(false)
    val isDestroyed = AtomicBoolean(false)
    val timedOut = AtomicBoolean(false)

    // 事件触发状态
    var shown = AtomicBoolean(false)
    var click = AtomicBoolean(false)
    var reward = AtomicBoolean(false)
    var close = AtomicBoolean(false)
    var error = AtomicBoolean(false)

    /**
     * 广告状态变更通知（子类可 override）
     */
    open fun onStatusChanged(event: AdStatus, message: String) { }

    /**
     * 分发广告事件到主线程
     */
    fun dispatchStatus(event: AdStatus, message: String = "") {
        val consumer = StatusConsumer(event, this, message)
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread) {
            consumer.accept(true)
        } else {
            mainHandler.post(AcceptTrueTask(consumer))
        }
    }

    // 从创建到现在的耗时
    fun getElapsedTime(): Long {
        return System.currentTimeMillis() - creationTime
    }
}
