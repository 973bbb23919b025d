/*
 * When invoked, hands the fragment's itemList to TaskScheduler under code 2; CleanSceneLauncher
 * passes it to the WeChat scene.
 */
package app.clean.ui.handler

import scheduler.tasks.TaskScheduler
import com.vellafen.module.tx.TxCleanFragment

class CleanCacheRefreshLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        TaskScheduler.instance.dispatch(2, fragment.itemList)
    }
}
