package app.cooldown.tasks

import app.core.scenes.databinding.CoolDownBinding

/** The cool-down page's ad-load observer: it shows the tip once the scene's ad has loaded. */
typealias AdLoadResultObserver = EnvelopeLoadingObserver<Any?>

/** The cool-down page's binding. */
val CoolDownFragment.binding: CoolDownBinding
    get() = mBinding as CoolDownBinding
