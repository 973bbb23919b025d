/*
 * Receives ad SDK callbacks for one ad id, logs each one with the time elapsed since creation, and
 * turns it into an AdStatus through dispatchStatus. Show and load failures send SHOW_FAILED only
 * while the shown flag is false. Timeouts from the timer base send ERROR with a message, and
 * close() lets callers send CLOSE themselves.
 */
package ad.impl.adapter

import ads.splash.loader.AdLogTag
import app.log3.TaggedLogger
import app.sdk.ads.api.AdLoadError
import ad.sdk.api.core.callback.AdListener
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.codec.StringDecoder as StringCipher

/**
 * 广告事件回调基类
 */
open class AdEventCallback(private val adId: String) : AdBaseLoader(), AdListener {

    /**
     * Built once per instance from a decoded prefix, the ad id and a closing bracket, then reused
     * as the tag of every log line.
     */
    val logTag = ByteStringDecoder.decode(byteArrayOf(), 210) + adId + "]"

    override fun onShowSuccess(adParam: ADParam) {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.completeWith(
                byteArrayOf(), 248,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 172)).append(getElapsedTime())
            )
        )
        // Sent on every call with an empty message, since no message argument is passed.
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    open fun onShowFailed(error: AdLoadError) {
        TaggedLogger.info(AdLogTag,
            logTag,
            "${ByteStringDecoder.decode(byteArrayOf(), 253)}${getElapsedTime()}${ByteStringDecoder.decode(byteArrayOf(), 52)}${error.errorMessage()}"
        )
        // Once shown is set, a later show failure is logged but sends no SHOW_FAILED.
        if (!shown.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * A load failure also reports SHOW_FAILED; error may be null, and the safe call then puts the
     * text null into the log line.
     */
    override fun onLoadFailed(adParam: ADParam, error: AdLoadError?) {
        TaggedLogger.info(AdLogTag,
            logTag,
            "${ByteStringDecoder.decode(byteArrayOf(), 188)}${getElapsedTime()}${ByteStringDecoder.decode(byteArrayOf(), 128)}${error?.errorMessage()}"
        )
        if (!shown.get()) {
            // 分发广告事件
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onReward(adParam: ADParam) {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.finishWith(
                byteArrayOf(), 93,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 9)).append(getElapsedTime())
            )
        )
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onClick(adParam: ADParam) {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.finishWith(
                byteArrayOf(), 67,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 231)).append(getElapsedTime())
            )
        )
        dispatchStatus(AdStatus.CLICK)
    }

    /**
     * Called by TimeoutCallback once the startTimer delay ends on the main dispatcher; it reports
     * ERROR with a decoded message.
     */
    override fun onTimeout() {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.finishWith(
                byteArrayOf(), 113,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 251)).append(getElapsedTime())
            )
        )
        dispatchStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 89))
    }

    override fun onClose(adParam: ADParam) {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.finishWith(
                byteArrayOf(), 29,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 3)).append(getElapsedTime())
            )
        )
        // A close from the SDK carries an empty message, unlike close().
        dispatchStatus(AdStatus.CLOSE)
    }

    /**
     * Lets callers raise CLOSE without an SDK callback; the decoded default is used only when no
     * message is passed.
     */
    fun close(message: String = StringCipher.decode(byteArrayOf(), 223)) {
        TaggedLogger.info(AdLogTag,
            logTag,
            BuilderDecoder.finishWith(
                byteArrayOf(), 37,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 221)).append(getElapsedTime())
            )
        )
        dispatchStatus(AdStatus.CLOSE, message)
    }
}
