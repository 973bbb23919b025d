/*
 * Implements the splash ad contract by resolving a placement id against the current screen host
 * and handing the matching parameter to a session, a load task or the ad pool. Each public method
 * except setMuted first gets the current host from the ScreenController singleton and looks up the
 * placement with find(placementId, 0). If either step yields null, the method logs the error and
 * returns null or false; where a callback is given, it also reports an ERROR AdResult. loadAd
 * starts an AdSession at once, showAd queues a load task, and isAdReady asks the AdPool.
 */
package ad.session.manager

import app.base.core.util.env.Checks
import app.model.Consumer
import ads.splash.loader.AdLogTag
import ads.splash.loader.ScreenController
import ads.splash.loader.SplashAdContract
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost
import app.ad.cache.AdLoadTask
import app.ad.cache.AdPool
import ad.loader.AdLoadManager
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

class AdManagerImpl : SplashAdContract {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 206)
        }
    }

    override fun loadAd(request: AdRequest, container: ViewHost, callback: Consumer<AdResult<AdRequest>>): ScreenListener? {
        val current = ScreenController.getInstance().getCurrentHost()
        if (current == null) {
            AdLogTag.error(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 176))
            callback.accept(AdResult(request, AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 175)))
            return null
        }
        val parameter = current.find(request.placementId, 0)
        if (parameter == null) {
            AdLogTag.error(
                ByteStringDecoder.decode(byteArrayOf(), 8),
                ByteStringBuilder.decodeInto(
                    byteArrayOf(), 239,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 251)).append(request.placementId)
                )
            )
            callback.accept(
                AdResult(
                    request, AdStatus.ERROR,
                    ByteStringBuilder.decodeAndJoin(
                        byteArrayOf(), 83,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 205)).append(request.placementId)
                    )
                )
            )
            return null
        }
        // Any loadTime of zero or below counts as unset, and the replacement is written back onto
        // the request, so the session built below sees it.
        if (request.loadTime <= 0) {
            // Falls back to 5 s when no timeout is configured for the ad type.
            request.loadTime = ScreenController.getInstance().timeouts[parameter.type] ?: 5000L
        }
        // The session itself is returned as the ScreenListener, so AdSession has to implement that
        // interface.
        val session = AdSession(request, parameter, callback)
        session.start(container, request.parent)
        return session
    }

    override fun showAd(placementId: String, callback: Consumer<AdResult<AdRequest>>): Boolean {
        // A fresh AdRequest is built from the id alone, so that failure results still carry a
        // request object.
        val request = AdRequest(placementId)
        val current = ScreenController.getInstance().getCurrentHost()
        if (current == null) {
            AdLogTag.error(ByteStringDecoder.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 13))
            callback.accept(AdResult(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 216)))
            return false
        }
        val parameter = current.find(placementId, 0)
        if (parameter == null) {
            val tag = ByteStringDecoder.decode(byteArrayOf(), 52)
            val builder = StringBuilder()
            ByteStringBuilder.appendDecoded(byteArrayOf(), 84, builder, placementId)
            AdLogTag.error(tag, ByteStringBuilder.decodeInto(byteArrayOf(), 98, builder))
            val errorBuilder = StringBuilder()
            ByteStringBuilder.appendDecodedWith(byteArrayOf(), 208, errorBuilder, placementId)
            callback.accept(AdResult(request, AdStatus.ERROR, ByteStringBuilder.decodeInto(byteArrayOf(), 109, errorBuilder)))
            return false
        }
        val task = AdLoadTask(request, parameter, callback)
        // Unlike loadAd, the timeout here is fixed at 60000 ms, not taken from the per-type table.
        // The method returns true once the task is queued, before any ad has loaded.
        task.setTimeout(60000L)
        AdLoadManager.getInstance().enqueue(task)
        return true
    }

    override fun setMuted(muted: Boolean): Boolean {
        // Both native flags change only when Checks.debug is true; otherwise nothing is set and
        // false is returned.
        if (Checks.debug) {
            ADNative.setDebug(if (muted) 1 else 0)
            Utils.setDB(if (muted) 1 else 0)
            return true
        }
        return false
    }

    override fun isAdReady(placementId: String): Boolean {
        val current = ScreenController.getInstance().getCurrentHost()
        if (current == null) {
            AdLogTag.error(StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 247))
            return false
        }
        val parameter = current.find(placementId, 0)
        if (parameter == null) {
            AdLogTag.error(ByteStringDecoder.decode(byteArrayOf(), 212), ByteStringDecoder.decode(byteArrayOf(), 16))
            return false
        }
        // Readiness depends only on whether the pool has an available entry for the resolved
        // parameter; no load is started here.
        return AdPool.getInstance().isAvailable(parameter)
    }
}
