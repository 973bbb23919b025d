package app.ui.cash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/**
 * Observes the given live data and shows the gold in [goldView].
 */
class GoldSubscription(val owner: LifecycleOwner, val goldView: MySelfGoldView, value: Float) :
    (MutableLiveData<Any>) -> Unit {
    override fun invoke(live: MutableLiveData<Any>) {
        live.observe(owner, GoldObserver(this));
    }
}
