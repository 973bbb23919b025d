/*
 * View model holding a live-data sync flag, which SyncDataSuspendLambda sets.
 */
package app.console.state

import app.core.viewmodel.BaseHelper
import androidx.lifecycle.MutableLiveData as MutableBox

class ConsoleViewModel : BaseHelper() {
    val syncFlag = MutableBox<Boolean>()
}
