package app.storage.files

import android.content.Context
import app.di.AppComponentHolder

/**
 * The application context, as the app's context holder ([AppComponentHolder]) keeps it.
 */
object AppContextHolder {

    @get:JvmName("context")
    val context: Context
        get() = getContext()

    @JvmStatic
    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
