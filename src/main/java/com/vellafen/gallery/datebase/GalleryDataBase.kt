/*
 * Holds a single lazily built Room database for the gallery, whose DAO is reached through
 * galleryDao().
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.di.AppComponentHolder as ComponentHolder
import app.feature.gallery.db.GalleryDao
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder

abstract class GalleryDataBase : RoomDatabase() {
    abstract fun galleryDao(): GalleryDao?

    companion object {
        // Built once, on the first read of value, from the application context; queries may run on
        // the main thread, and a schema version change drops and rebuilds the tables, losing
        // stored rows.
        val databaseLazy = lazy {
            Room.databaseBuilder(
                ComponentHolder.baseAppComponent.context().applicationContext,
                GalleryDataBase::class.java,
                StringDecoder.decode(byteArrayOf(), 71))
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        init {
            // Decoded when the class loads; the result is not used.
            TextDecoder.decode(byteArrayOf(), 88)
        }
    }

}
