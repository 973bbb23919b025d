package app.ad.core.state

import androidx.lifecycle.MutableLiveData
import app.ad.data.lifecycle.ScanResult

/** The lock news page's load state: its progress events. */
object AdStateHolder {
    @JvmField
    val loadState = MutableLiveData<ScanResult.ProgressEvent>()
}
