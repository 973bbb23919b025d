/*
 * Subscribes a RedPacketStateObserver to the given LiveData, tied to the dialog's view lifecycle
 * so observation stops when that view is destroyed.
 */
package app.reward.dialog.listener

import androidx.lifecycle.MutableLiveData
import app.animation.state.AnimationState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketLiveDataCallback(val dialog: RedPacketDialog) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as MutableLiveData<AnimationState>).observe(
            dialog.viewLifecycleOwner,
            RedPacketStateObserver(this)
        )
    }
}
