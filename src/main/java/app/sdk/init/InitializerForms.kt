package app.sdk.init

import ads.splash.loader.ScreenController
import androidx.lifecycle.LiveData

/** The config initializer's holder and config listener in the forms the SDK-backed app info calls them. */
object DefaultHolder {
    fun instance(): AppInitializer = AppInitializer.instance
}

fun ConfigListener(): AppInitializer.ConfigListener = AppInitializer.instance.ConfigListener()

/** The screen controller (the ad positions' and ad units' holder) under the name the config listener reads it by. */
val ScreenController.Companion.AdRepository: ScreenController.Companion get() = this

/** The latest value that the holder has. */
internal fun <T> LiveData<T>.current(): T? = value
