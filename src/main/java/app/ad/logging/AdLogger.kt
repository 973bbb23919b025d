/*
 * Logs ADManager ad callbacks through AdLogTag.info, one line per event, and the shared singleton
 * is reached via instance. Every message embeds the text built by describeParam. Failure details
 * come either from the ADParam's loadError or from the AdLoadError passed in. No method keeps
 * state between calls.
 */
package app.ad.logging

import ads.splash.loader.AdLogTag
import app.sdk.ads.api.AdLoadError
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import kotlin.lazy as lazyInit
import strings.codec.StringDecoder as TextDecoder

/**
 * 广告回调的统一日志实现，输出广告位参数、状态变化及加载失败细节到 [AdLogTag]。
 */
class AdLogger : ADManager.oO0oOo00 {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 98)
        }

        /**
         * Created on first access to instance; Kotlin's default lazy is synchronized, so
         * concurrent first calls still yield one AdLogger.
         */
        val instance by lazyInit { AdLogger() }
    }

    /**
     * Builds one line from a prefix, the param description, a label chosen by status, the raw
     * status in brackets, and then error detail. A status that matches none of the eight ADParam
     * constants gets an empty label, so status 42 still prints as [42]. Error detail is added only
     * for ADItemStaus_LoadFail with a non-null param.loadError. In that detail, code, message and
     * detail each appear only if non-empty and are each wrapped by an opening and a closing piece.
     * Source, if present, comes last with only an opening piece.
     */
    override fun o00OOO(param: ADParam, status: Int) {
        AdLogTag.info(
            StringDecoder.decode(byteArrayOf(), 167),
            "${StringDecoder.decode(byteArrayOf(), 111)}${describeParam(param)} ${when (status) {
                ADParam.ADItemStaus_Loading -> StringDecoder.decode(byteArrayOf(), 217)
                ADParam.ADItemStaus_LoadFail -> StringDecoder.decode(byteArrayOf(), 99)
                ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decode(byteArrayOf(), 107)
                ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 1)
                ADParam.ADItemStaus_Opening -> StringDecoder.decode(byteArrayOf(), 184)
                ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 221)
                ADParam.ADItemStaus_Closing -> StringDecoder.decode(byteArrayOf(), 106)
                ADParam.ADItemStaus_Closed -> TextDecoder.decode(byteArrayOf(), 128)
                else -> ""
            }}[$status] ${
                if (status == ADParam.ADItemStaus_LoadFail) {
                    param.loadError?.let { err ->
                        BuilderDecoder.appendDecoded(byteArrayOf(), 250, StringBuilder().apply {
                            append(TextDecoder.decode(byteArrayOf(), 26))
                            if (!err.code.isNullOrEmpty()) {
                                append(TextDecoder.decode(byteArrayOf(), 215))
                                append(err.code)
                                append(TextDecoder.decode(byteArrayOf(), 64))
                            }
                            if (!err.message.isNullOrEmpty()) {
                                append(StringDecoder.decode(byteArrayOf(), 153))
                                append(err.message)
                                append(StringDecoder.decode(byteArrayOf(), 193))
                            }
                            if (!err.detail.isNullOrEmpty()) {
                                append(StringDecoder.decode(byteArrayOf(), 83))
                                append(err.detail)
                                append(StringDecoder.decode(byteArrayOf(), 122))
                            }
                            if (!err.source.isNullOrEmpty()) {
                                append(TextDecoder.decode(byteArrayOf(), 90))
                                append(err.source)
                            }
                        })
                    } ?: ""
                } else {
                    ""
                }
            }"
        )
    }

    /**
     * Logs the param description after a fixed prefix, with no status or error.
     */
    override fun oO0oOo00(param: ADParam) {
        AdLogTag.info(
            StringDecoder.decode(byteArrayOf(), 116),
            TextDecoder.decode(byteArrayOf(), 56) + describeParam(param)
        )
    }

    /**
     * Only ADResult.SUCCESS takes this branch; every other result goes to the failure branch.
     */
    override fun ooo0OoO(param: ADParam, result: ADDefine.ADResult, loadError: AdLoadError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdLogTag.info(
                StringDecoder.decode(byteArrayOf(), 26),
                TextDecoder.decode(byteArrayOf(), 138) + describeParam(param)
            )
        } else {
            // A null in a string template renders as the text null, so a failure without loadError
            // still logs and ends in null.
            AdLogTag.info(
                StringDecoder.decode(byteArrayOf(), 249),
                "${TextDecoder.decode(byteArrayOf(), 83)}${describeParam(param)}${TextDecoder.decode(byteArrayOf(), 205)}${loadError?.describe()}"
            )
        }
    }

    /**
     * Empty override: this callback logs nothing.
     */
    override fun ooO0oo(param: ADParam) {}

    /**
     * Shared by all three logging methods. A null param yields one fixed text. Otherwise the six
     * fields follow in the order positionName, type, strategyName, platformName, id, ecpm, each
     * after its own label.
     */
    fun describeParam(param: ADParam?): String = if (param == null) {
        StringDecoder.decode(byteArrayOf(), 6)
    } else {
        "${TextDecoder.decode(byteArrayOf(), 248)}${param.positionName}" +
            "${TextDecoder.decode(byteArrayOf(), 87)}${param.type}" +
            "${StringDecoder.decode(byteArrayOf(), 210)}${param.strategyName}" +
            "${StringDecoder.decode(byteArrayOf(), 73)}${param.platformName}" +
            "${TextDecoder.decode(byteArrayOf(), 223)}${param.id}" +
            "${StringDecoder.decode(byteArrayOf(), 104)}${param.ecpm}"
    }
}
