/*
 * Process-wide holder for one feed entry, shared through an atomic reference.
 */
package app.lock.popup

import app.config.remote.RemoteConfig
import java.util.concurrent.atomic.AtomicReference

object FeedEntryStore {
    var cache: AtomicReference<RemoteConfig.FeedEntry> = AtomicReference()
}
