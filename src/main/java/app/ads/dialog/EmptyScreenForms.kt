package app.ads.dialog

import androidx.lifecycle.MutableLiveData
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.startup.tasks.LockManager

/** The lock news page's load-state observer: its progress observer. */
typealias AdStateObserver<T> = ProgressObserver<T>

/** The exit confirmation's buttons: yes closes the page (as the guide page's exit listener), no does nothing. */
typealias ExitConfirmClickListener = ActivityCloseListener
typealias ExitCancelClickListener = NoOpClickListener

/** The page's ad load results. */
class AdLoadStateData : MutableLiveData<AdResult<AdRequest>>()

/** The lock manager in the instance form its callers use. */
val LockManager.instance: LockManager get() = this
