package com.vellafen.wifispeed.manager

import androidx.lifecycle.DefaultLifecycleObserver

/** Observes the main screen for the Wi-Fi speed guide; the first commit gives it no steps of its own. */
class GuideLifecycle private constructor() : DefaultLifecycleObserver {
    companion object {
        @JvmStatic
        val instance: GuideLifecycle by lazy { GuideLifecycle() }
    }
}
