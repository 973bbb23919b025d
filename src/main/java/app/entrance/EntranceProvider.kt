package app.entrance

import android.content.Context
import android.content.Intent

/** A module that gives the app's entrance: the lock screen opens it with an intent when the scene module is one. */
interface EntranceProvider {
    fun getEntrance(): Entrance

    interface Entrance {
        fun open(context: Context, intent: Intent)
    }
}
