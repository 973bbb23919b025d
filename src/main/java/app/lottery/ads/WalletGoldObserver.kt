/*
 * While an AnimationState is updating, sets the wallet gold from its label; a null or non-numeric
 * label gives 0.
 */
package app.lottery.ads

import androidx.lifecycle.Observer
import app.animation.state.AnimationState

class WalletGoldObserver<T>(private val owner: HomeFragmentHolder2) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as AnimationState
        if (state.isUpdating()) {
            owner.fragment.binding.walletView.setUserGold(state.label?.toFloatOrNull() ?: 0.0f)
        }
    }
}
