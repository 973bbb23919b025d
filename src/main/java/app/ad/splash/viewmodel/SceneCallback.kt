package app.ad.splash.viewmodel

/**
 * Callback notified on completion.
 */
interface SceneCallback {
    fun onComplete()
}
