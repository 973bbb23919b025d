package core.ui.host

import androidx.lifecycle.LifecycleOwner

/** The owner an animation's observers are bound to. */
typealias HostCallback = LifecycleOwner
