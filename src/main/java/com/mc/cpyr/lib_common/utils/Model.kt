package com.mc.cpyr.lib_common.utils

/** The reward game that a deep link opens (SourceSettings keeps the last one for its reports). */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH,
}
