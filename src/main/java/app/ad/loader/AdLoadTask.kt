/*
 * Loads one ad for a request. load() starts a timer, reports LOAD_START, adds the task to the
 * shared AdLoadManager waiting queue and calls dispatch(). On LOAD_SUCCESS or LOAD_FAILED, the
 * task keeps any holder already attached, or else takes the best one from AdPool and locks it. It
 * then reports LOAD_SUCCESS if it has a holder and ERROR if not. cancel() takes the task back out
 * of the manager's queues.
 */
package app.ad.loader

import ads.splash.loader.AdLogTag
import ad.loader.AdLoadManager
import app.ad.cache.AdPool
import app.model.ResultCallback
import app.ad.logging.NativeAdHolder
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.codec.StringDecoder as ByteDecoder

/**
 * 广告加载任务
 *
 * @property adUnit2 AdParameter 广告配置信息
 * @property listener ResultCallback<AdStatus, String>
 */
class AdLoadTask(
    open val adSpace2: AdRequest,
    override val adUnit2: AdParameter,
    val listener: ResultCallback<AdStatus, String>,
) : BaseAdTask(adSpace2, adUnit2) {

    /**
     * Built once at construction from a decoded prefix, the ad unit name and a closing ']', so
     * each log line from this task names its unit.
     */
    val logTag2: String = BuilderDecoder.appendAll(
        StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 238)), adUnit2.name, ']'
    )

    override fun priority(): Int {
        return adSpace2.timeout
    }

    override fun position(): Int {
        return adSpace2.retryCount
    }

    override val adSpace: AdRequest
        get() = adSpace2

    /**
     * 加载广告
     */
    override fun load() {
        //开启定时器
        startTimer(adSpace2.loadTime)
        val loadManager = AdLoadManager.getInstance()
        onStatusChanged2(AdStatus.LOAD_START)
        // The timer was started before the task is queued, so time spent waiting here counts
        // against loadTime.
        loadManager.waitingQueue.tasks.add(this)
        loadManager.dispatch()
    }

    /**
     * 处理加载状态
     * @param status AdStatus 加载的状态 如果关联了控制器 改为LOAD_SUCCESS
     */
    override fun onStatusChanged(status: AdStatus, message: String) {
        AdLogTag.info(
            logTag2,
            "${StringDecoder.decode(byteArrayOf(), 11)}$status${StringDecoder.decode(byteArrayOf(), 75)}$message"
        )
        // 非加载成功/失败的状态直接回调
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED) {
            return listener.onResult(status, message)
        }
        // 绑定控制器 判断是否绑定成功
        var errorMessage = ""
        var bindSuccess = true
        // A holder that is already attached takes priority even on LOAD_FAILED. For example,
        // LOAD_FAILED with no holder but a pool hit still reports LOAD_SUCCESS with an empty
        // message.
        if (controller == null) {
            var pickBestAd = AdPool.getInstance().pickBestAd(adUnit2)
            if (pickBestAd == null) {
                bindSuccess = false
                // Only failures get a message, so LOAD_SUCCESS with an empty pool reports ERROR
                // with an empty message.
                if (status == AdStatus.LOAD_FAILED) {
                    errorMessage = BuilderDecoder.appendDecoded(
                        byteArrayOf(), 123,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 64)).append(adUnit2.name)
                    )
                }
            } else {
                super.attachController(pickBestAd)
                //锁定广告版位
                pickBestAd.adParam!!.setLockStatus(1)

            }
        }
        AdLogTag.info(
            logTag2,
            BuilderDecoder.appendDecodedAndText(
                byteArrayOf(), 61,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 9)).append(bindSuccess),
                errorMessage
            )
        )
        if (bindSuccess) {
            listener.onResult(AdStatus.LOAD_SUCCESS, errorMessage)
        } else {
            listener.onResult(AdStatus.ERROR, errorMessage)
        }
    }

    /**
     * 结束任务
     */
    override fun cancel() {
        super.cancel()
        cancelTimer()
        val loadManager = AdLoadManager.getInstance()
        // Removes the task from the waiting queue and, if the manager has a loader queue for it,
        // from that queue's placementId tasks, so neither queue still holds the task after cancel.
        loadManager.waitingQueue.tasks.remove(this)
        val loaderQueue = loadManager.getLoaderQueue(this)
        if (loaderQueue != null) {
            loaderQueue.placementId.tasks.remove(this)
        }

    }

    /**
     * 关联控制器 并把版位锁定
     * @param controller NativeAdHolder?
     */
    override fun attachController(controller: NativeAdHolder?) {
        super.attachController(controller)
        // A null holder, or one with a null adParam, throws here after the base call has already
        // stored it in controller.
        controller!!.adParam!!.setLockStatus(1)
    }
}
