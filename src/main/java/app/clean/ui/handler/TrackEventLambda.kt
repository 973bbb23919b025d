/*
 * Zero-argument function that dispatches the fragment's item list to the shared task scheduler
 * with code 4.
 */
package app.clean.ui.handler

import scheduler.tasks.TaskScheduler
import com.vellafen.module.tx.TxCleanFragment

class TrackEventLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        TaskScheduler.getInstance().dispatch(4, fragment.itemList)
    }
}
