package ads.splash.loader

import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer

interface SplashAdContract {

    /**
     * 加载广告
     *
     * @param request 广告请求
     * @param host 显示容器
     * @param consumer 回调
     * @return 屏幕监听器
     */
    fun loadAd(
        request: AdRequest,
        host: ViewHost,
        consumer: Consumer<AdResult<AdRequest>>
    ): ScreenListener?


    /**
     * 显示广告
     *
     * @param placementId 广告位ID
     * @param consumer 回调
     * @return 是否显示成功
     */
    fun showAd(
        placementId: String,
        consumer: Consumer<AdResult<AdRequest>>
    ): Boolean

    /**
     * 设置静音
     *
     * @param muted 是否静音
     * @return 是否设置成功
     */
    fun setMuted(muted: Boolean): Boolean
    fun isAdReady(placementId: String): Boolean
}
