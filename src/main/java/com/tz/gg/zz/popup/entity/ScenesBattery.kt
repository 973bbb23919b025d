package com.tz.gg.zz.popup.entity

/** One battery reading of the low-battery popup's record: the level and when it was read. */
data class ScenesBattery(
    val id: Long = 0,
    val level: Int,
    val time: Long
)
