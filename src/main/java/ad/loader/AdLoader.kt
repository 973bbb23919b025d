package ad.loader

import app.ad.cache.AdPool
import app.ad.sdk.core.loader.base.AdTask
import app.lifecycle.queue.EventQueue
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * Loads the ads of one ad unit: the tasks waiting for it are served in turn from the SDK's ready ad.
 */
class AdLoader(val adUnit: String) {
    @JvmField
    val queue = EventQueue<AdTask>()

    /** The waiting tasks, under the name the loader tasks use. */
    val placementId: EventQueue<AdTask> get() = queue

    /**
     * Serves the waiting tasks: each one learns whether an ad is ready for its position.
     * @param force also serve tasks that were already told
     */
    fun requestLoad(force: Boolean) {
        while (true) {
            val task = queue.items.poll() ?: break
            if (!force && task.controller != null) continue
            if (AdPool.getInstance().hasReadyAd(task.getParameter())) {
                task.dispatchStatusChanged(AdStatus.LOAD_SUCCESS)
            } else {
                task.dispatchStatusChanged(AdStatus.LOAD_FAILED)
            }
        }
    }
}
