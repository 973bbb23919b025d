package com.tz.gg.appproxy

import app.core.api.FeatureFlags

/** The state of one of the app's config loads: -1 while loading, 0 loaded, 1 failed. */
class AppCfgState(val flags: FeatureFlags) {

    @Volatile
    var state: Int = -1

    val isSuccess: Boolean get() = state == 0

    val isFailure: Boolean get() = state == 1
}
