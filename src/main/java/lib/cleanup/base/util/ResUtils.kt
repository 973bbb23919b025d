/*
 * Reads the app's Resources through the context held by the app component.
 */
package lib.cleanup.base.util

import android.content.res.Resources
import app.di.AppComponentHolder

object ResUtils {
    fun getResources(): Resources = AppComponentHolder.baseAppComponent.context().resources
}
