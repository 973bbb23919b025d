package common.core

import app.bootstrap.AppProxy

/**
 * Review mode: the app hands rewards out without ads (AdLoader.showAd rewards at once while AppProxy is enabled),
 * so the award button offers no video.
 */
object ConfigManager {
    fun isReviewMode(): Boolean = AppProxy.isEnabled()
}
