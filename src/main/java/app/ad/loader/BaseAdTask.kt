/*
 * Base for ad load tasks. It holds the attached NativeAdHolder and passes status changes and
 * timeouts to internalOnStatusChanged, where a timeout becomes ERROR. Attaching a non-null holder
 * stops the timer, copies the holder's source and eCPM into the request, and copies the request's
 * extras into the holder. cancel() stops the timer and releases the holder.
 */
package app.ad.loader

import ads.splash.loader.AdLogTag
import ad.impl.adapter.AdEventCallback
import ad.source.config.AdSourceHelper
import app.ad.logging.NativeAdHolder
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.codec.StringDecoder as ByteDecoder

abstract class BaseAdTask(open val adSpace: AdRequest, open val adUnit2: AdParameter) :
    AdEventCallback(adUnit2.name), AdTaskListener {
    open override val adUnit: AdParameter
        get() = adUnit2

    /**
     * 当前关联的广告控制器
     */
    var controller: NativeAdHolder? = null

    fun getParameter(): AdParameter = adUnit
    fun dispatchStatusChanged(status: AdStatus) = dispatchStatus(status)
    fun setTimeout(timeoutMs: Long) = startTimer(timeoutMs)

    /**
     * 释放任务
     */
    open fun cancel() {
        cancelTimer()
        // Releases the attached holder only if one is set.
        controller?.release()
    }

    /**
     * Runs the inherited timeout handling first, logs the time elapsed since creation, then
     * reports ERROR with a decoded message.
     */
    override fun onTimeout() {
        super.onTimeout()
        val message = StringDecoder.decode(byteArrayOf(), 166)
        AdLogTag.info(
            logTag,
            BuilderDecoder.appendDecoded(
                byteArrayOf(), 42,
                StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 143)).append(elapsedSinceCreation())
            )
        )
        //加载失败
        internalOnStatusChanged(AdStatus.ERROR, message)
    }

    /**
     * 广告加载的状态
     * @param status AdStatus
     */
    override fun onStatusChanged2(status: AdStatus, message: String) {
        internalOnStatusChanged(status, message)
    }

    /**
     * 关联广告
     * @param controller 控制器信息包含了广告信息
     */
    override fun attachController(controller: NativeAdHolder?) {
        AdLogTag.info(
            ByteDecoder.decode(byteArrayOf(), 145),
            StringDecoder.decode(byteArrayOf(), 188) + controller?.index
        )
        // Stored even when null, so passing null detaches the holder without stopping the timer.
        this.controller = controller
        if (controller != null) {
            //停止定时器
            cancelTimer()
            //广告来源
            val adParam = controller.adParam
            // Reads the overridable adSpace once, so in a subclass this is the subclass's own
            // request object.
            val adSpace = adSpace
            if (adParam != null) {
                adSpace.source = AdSourceHelper.resolveSource(adParam)
                adSpace.weight = adParam.ecpm
                val adSpaceExtras = adSpace.extras
                // Null extras are skipped. Otherwise every key and value is copied into adParam.
                adSpaceExtras?.forEach {
                    adParam.setExtraInfo(it.key, it.value)
                }
            }

        }
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 180)
    }
}
