package app.coroutine.bool

import com.app.scenes.envelope.viewmodel.EnvelopeTestViewModel
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/** The envelope test page's view model, which its animation listener reads. */
val EnvelopeTestFragment.viewModel: EnvelopeTestViewModel
    get() = mModel
