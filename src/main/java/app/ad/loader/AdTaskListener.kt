package app.ad.loader

import app.ad.logging.NativeAdHolder
import app.ad.request.AdParameter
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 加载广告任务 事件
 */
interface AdTaskListener {
    fun position(): Int
    fun priority(): Int
    val adUnit: AdParameter?

    /**
     * 加载中
     */
    fun load()

    /**
     * 广告加载的状态
     * @param status AdStatus
     */
    fun onStatusChanged2(status: AdStatus, message: String = "")


    /**
     * 关联广告
     * @param controller 控制器信息包含了广告信息
     */
    fun attachController(controller: NativeAdHolder?)
}
