package com.tz.gg.zz.popup.entity

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase

/** The low-battery popup's database of battery readings; the popup keeps one instance ([instance]). */
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun scenesBatteryDao(): ScenesBatteryDao

    companion object {
        @Volatile
        var instance: ScenesBatteryDatabase? = null

        fun buildDatabase(application: Application): ScenesBatteryDatabase =
            Room.databaseBuilder(application, ScenesBatteryDatabase::class.java, "scenes_battery.db").build()
    }
}
