package com.tz.gg.zz.popup.entity

import androidx.room.Dao
import androidx.room.Query

/** The low-battery popup's battery readings (table scenes_battery: level and time of each reading). */
@Dao
interface ScenesBatteryDao {
    /** How many readings between [since] and [now] were at or below [threshold]. */
    @Query("SELECT COUNT(*) FROM scenes_battery WHERE time BETWEEN :since AND :now AND level <= :threshold")
    fun countLowBattery(now: Long, threshold: Int, since: Long): Int

    /** Forgets all readings. */
    @Query("DELETE FROM scenes_battery")
    fun clearAll()
}
