/*
 * RxJava function that turns a TabConfig.SdkTab into a video load. It builds DeviceInfo from the
 * tab's app id, code and promote id, then calls loadVideo with the payload's service.
 */
package app.news.loader

import app.config.remote.TabConfig
import app.online.session.state.DeviceInfo
import strings.codec.StringDecoder as TextDecoder
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

class VideoMapper<T, R>(@JvmField val payload: VideoPayload, @JvmField val video: KuaiShouVideo) :
        Function<Any, Any> {
        override fun apply(item: Any): Any {
            val tab = item as TabConfig.SdkTab
            return try {
                video.loadVideo(
                    payload.service,
                    DeviceInfo(tab.sdkAppId, tab.sdkCode, tab.promoteId)
                )
            } catch (e: Throwable) {
                // Any Throwable, errors included, is rethrown as a RuntimeException that keeps the
                // original as its cause.
                throw RuntimeException(TextDecoder.decode(byteArrayOf(), 35), e)
            }
        }
    }
