package app.route.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/** The route helpers of RouteNavigator.kt under the object name their callers use. */
object RouteNavigator {

    @JvmStatic
    fun navigate(context: Context, param: String) = app.route.util.navigate(context, param)

    /** A route path with one string (the page's title), as navigateWithParam passes it. */
    @JvmStatic
    fun navigateWithTitle(context: Context, path: String, title: String) =
        app.route.util.navigateWithParam(context, path, title)

    @JvmStatic
    fun navigateWithParam(context: Context, path: String, param: String) =
        app.route.util.navigateWithParam(context, path, param)

    @JvmStatic
    fun navigateWithCallback(context: Context, param: String, config: Postcard.() -> Unit) =
        app.route.util.navigateWithCallback(context, param) { config() }
}
