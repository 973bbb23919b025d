package app.di

import android.app.Application

import app.di.component.AppComponent

/**
 * Holds the app's [AppComponent]. The Application fills it first thing, with [init].
 */
object AppComponentHolder {

    @JvmStatic
    lateinit var baseAppComponent: AppComponent

    @JvmStatic
    fun init(application: Application) {
        baseAppComponent = AppComponent(application)
    }

    @JvmStatic
    fun getAppComponent(): AppComponent = baseAppComponent

    @JvmStatic
    fun getString(resId: Int): String = baseAppComponent.context().getString(resId)
}

val baseAppComponent: AppComponent
    get() = AppComponentHolder.baseAppComponent
