/*
 * Copies the label of an updating AnimationState into the gold text; other states leave it
 * unchanged.
 */
package app.ui.cash

import androidx.lifecycle.Observer
import app.animation.state.AnimationState

class GoldObserver<T>(val fragment: GoldSubscription) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as AnimationState).isUpdating()) {
            fragment.goldView.myselfGold.text = "${t.label}"
        }
    }
}
