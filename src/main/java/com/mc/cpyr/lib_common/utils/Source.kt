package com.mc.cpyr.lib_common.utils

/** Where a reward game was entered from; [desp] is its description for the log. */
enum class Source {
    SUSPENSE;

    val desp: String
        get() = name.lowercase()
}
