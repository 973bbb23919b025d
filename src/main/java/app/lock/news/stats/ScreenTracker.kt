package app.lock.news.stats

import app.bootstrap.ListenerDispatcher

/** Reports the lock news pages' screen views through the app's event dispatcher. */
object ScreenTracker {
    @JvmStatic
    fun onScreenView(screenName: String) = ListenerDispatcher.onScreenView(screenName)
}
