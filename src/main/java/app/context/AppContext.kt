package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources

import app.di.AppComponentHolder

/**
 * Access to the Application, its context and its resources.
 */
object AppContext {

    fun getAppContext(): Context {
        return getApplication().applicationContext
    }

    /**
     * Return the Application instance.
     */
    fun getApplication(): Application {
        return AppComponentHolder.baseAppComponent.getApplication()
    }

    /**
     * Return the resource manager.
     */
    fun getResources(): Resources {
        return getApplication().resources
    }

}
