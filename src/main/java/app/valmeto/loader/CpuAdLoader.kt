/*
 * Bridges Baidu's native CPU content-ad callbacks to RxJava streams. A lazily built
 * NativeCPUManager reports to one listener, which takes the oldest CpuAdObservable from the shared
 * pendingRequests queue and hands it the loaded ads or a BaiduAdException. Results pair with
 * requests in FIFO order, so a request must be queued and subscribed before its reply arrives.
 * Each CpuAdObservable delivers at most one result and nothing after its subscriber disposes.
 */
package app.valmeto.loader

import android.content.Context
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import java.util.HashMap
import java.util.LinkedList
import app.common.log.Logger.AdViewRegistry
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class CpuAdLoader(
    private val context: Context,
    private val adPlaceId: String
) {
    var pageIndex = 1
    var fontSize = CpuLpFontSize.EXTRA_LARGE
    val pendingRequests = LinkedList<CpuAdObservable>()

    val logger
        get() = AdViewRegistry.logger(StringDecoder.decode(byteArrayOf(), 27))

    /**
     * Lazy creation defers reading cpuAdListener, declared below, until first access, when it is
     * already initialized; the two permission flags are set at that moment.
     */
    private val managerLazy = lazy {
        NativeCPUManager(context, adPlaceId, cpuAdListener).apply {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    val manager
        get() = managerLazy.value

    /**
     * Each load or error callback consumes one pending request; the other callbacks only log.
     */
    private val cpuAdListener = object: NativeCPUManager.CPUAdListener {
        override fun onAdError(error: String?, errorCode: Int) {
            val errorStr = buildString {
                BuilderDecoder.appendString(byteArrayOf(), 60, this, error)
                BuilderDecoder.appendInt(byteArrayOf(), 122, this, errorCode)
                append(TextDecoder.decodeText(byteArrayOf(), 72))
                append(adPlaceId)
            }

            logger.e(errorStr)
            // With no pending request the error is only logged. If the request was never
            // subscribed, disposable is null, null == false is false, and the error is dropped.
            val observable = pollRequest() ?: return
            val err = BaiduAdException(errorStr)
            if (observable.disposable?.isDisposed() == false) {
                observable.disposable?.observer?.onError(err)
            }
        }

        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            logger.i(TextDecoder.decodeText(byteArrayOf(), 235) + ads.size)
            // An empty result still completes the request: the subscriber gets onNext with an
            // empty list, then onComplete.
            if (ads.isEmpty()) {
                val observable = pollRequest() ?: return
                observable.emitData(emptyList())
                return
            }

            val observable = pollRequest() ?: return
            observable.emitData(ads)
        }

        override fun onLpCustomEventCallBack(jsonObject: HashMap<String, Any>?) {
            logger.d(TextDecoder.decodeText(byteArrayOf(), 146))
        }

        override fun onDisLikeAdClick(reason: Int, description: String?) {
            logger.d(TextDecoder.decodeText(byteArrayOf(), 182))
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
            logger.e(StringDecoder.decode(byteArrayOf(), 152))
        }

        override fun onExitLp() {
            logger.d(StringDecoder.decode(byteArrayOf(), 119))
        }
    }

    /**
     * Locks on the queue itself so concurrent callbacks cannot take the same request; poll returns
     * null on an empty queue, which is logged as a warning.
     */
    private fun pollRequest(): CpuAdObservable? {
        var observable: CpuAdObservable? = null
        synchronized(pendingRequests) {
            try {
                observable = pendingRequests.poll()
            } catch (e: Exception) {
            }
        }

        if (observable == null) {
            logger.w(TextDecoder.decodeText(byteArrayOf(), 54))
        }

        return observable
    }

    init {
        logger.d(StringDecoder.decode(byteArrayOf(), 72) + adPlaceId + ")")
    }

    class CpuAdObservable : Observable<List<IBasicCPUData>>() {
        var disposable: CpuAdDisposable? = null

        /**
         * The handle is stored only after onSubscribe, so results arriving earlier are dropped; a
         * second subscriber replaces the first one's handle.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val observable = CpuAdDisposable(observer)
            observer.onSubscribe(observable)
            disposable = observable
        }

        internal fun emitData(user: List<IBasicCPUData>) {
            if (disposable?.isDisposed == false) {
                disposable?.observer?.onNext(user)
                // 只回调一次
                disposable?.observer?.onComplete()
            }
        }

        /**
         * Holds the observer so emitData and onAdError can reach it; dispose state comes from
         * MainThreadDisposable.
         */
        inner class CpuAdDisposable(val observer: Observer<in List<IBasicCPUData>>) : MainThreadDisposable(), Runnable {

            override fun run() {

            }

            override fun onDispose() {

            }
        }
    }
}
