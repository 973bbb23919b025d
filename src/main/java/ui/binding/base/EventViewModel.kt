package ui.binding.base

import androidx.lifecycle.MutableLiveData
import app.data.Sentinel
import common.action.core.util.ActionUtils

/**
 * Base view model with a finish flag, a message event and a lazily created
 * ActionUtils.forViewModel result.
 */
abstract class EventViewModel : BaseViewModel() {
    val finishEvent = MutableLiveData<Boolean>()
    val stateLazy = lazy {
        ActionUtils.forViewModel(this)
    }

    val messageEvent = MutableLiveData<Sentinel>()

}
