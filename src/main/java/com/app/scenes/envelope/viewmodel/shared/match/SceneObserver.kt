package com.app.scenes.envelope.viewmodel.shared.match

import android.view.View
import androidx.lifecycle.Observer
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/** The envelope test page's ad-load observer: it shows the tip once the scene's ad has loaded, as the scene pages do. */
class SceneObserver(private val fragment: EnvelopeTestFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val tip = fragment.mBinding.tvTip
        if (value) {
            tip.visibility = View.VISIBLE
        } else if (tip.visibility == View.VISIBLE) {
            tip.visibility = View.INVISIBLE
        }
    }
}
