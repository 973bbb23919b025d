package app.route.util

import android.content.Context

/** The route helpers of RouteNavigator.kt under the object name their callers use. */
object RouteNavigator {

    @JvmStatic
    fun navigate(context: Context, param: String) = app.route.util.navigate(context, param)
}
