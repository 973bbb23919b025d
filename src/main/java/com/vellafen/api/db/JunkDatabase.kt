package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.ad.dao.EntrySource
import app.di.AppComponentHolder

/** The junk-rule database: the entries (app, path, labels) that the junk scan looks for. */
abstract class JunkDatabase : RoomDatabase() {

    abstract fun entryDao(): EntrySource

    companion object {
        private val instanceLazy = lazy {
            Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.context().applicationContext,
                JunkDatabase::class.java,
                "junk.db"
            ).build()
        }

        fun getInstance(): JunkDatabase = instanceLazy.value
    }
}
