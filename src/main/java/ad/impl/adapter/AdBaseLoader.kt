/*
 * Holds the shared state of an ad loader: atomic flags for load outcome and fired events, a
 * creation timestamp and a main-thread Handler. dispatchStatus delivers each status to a
 * StatusConsumer on the main thread, and the timing helpers measure from creation.
 */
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
    /**
     * Captured once at construction; for example, an instance created at 1000 ms and read at 1450
     * ms reports 450.
     */
    val creationTime = System.currentTimeMillis()

    // 广告加载状态
    @JvmField val loaded = AtomicBoolean(false)
    @JvmField val loadFailed = AtomicBoolean(false)
    @JvmField val destroyed = AtomicBoolean(false)
    @JvmField val timedOut = AtomicBoolean(false)

    // 事件触发状态
    @JvmField var shown = AtomicBoolean(false)
    @JvmField var clicked = AtomicBoolean(false)
    @JvmField var rewarded = AtomicBoolean(false)
    @JvmField var closed = AtomicBoolean(false)
    @JvmField var errored = AtomicBoolean(false)

    /**
     * 广告状态变更通知（子类可 override）
     */
    open fun onStatusChanged(event: AdStatus, message: String) { }

    /**
     * 分发广告事件到主线程
     */
    fun dispatchStatus(event: AdStatus, message: String = "") {
        val consumer = StatusConsumer(event, this, message)
        // Comparing loopers decides the path: on the main thread the consumer runs at once,
        // otherwise it is posted and runs after the current main-thread message.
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
    fun elapsedSinceCreation(): Long = getElapsedTime()
    fun internalOnStatusChanged(event: AdStatus, message: String = "") = dispatchStatus(event, message)
}
