package app.download

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.Consumer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The web page's link router: [intercept] hands a link's uri to [callback]; [dispatch] opens a uri through the app's
 * router and tells whether a route took it. [navigate] opens a [RouteRequest]'s link: through the app's router when a
 * route takes it, else in the app that handles it (a web page in the browser).
 */
class Router(private val callback: Consumer<Any>) {

    fun intercept(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return false
        callback.accept(uri)
        return true
    }

    fun dispatch(uri: Uri): Boolean {
        return try {
            val postcard = ARouter.getInstance().build(uri)
            LogisticsCenter.completion(postcard)
            postcard.navigation()
            true
        } catch (e: NoRouteFoundException) {
            false
        } catch (e: HandlerException) {
            false
        }
    }

    /** A link to open, with the title and the source (the page it is opened from) that its opener gives. */
    class RouteRequest(@JvmField val url: String, @JvmField val title: String?, @JvmField val from: String?)

    companion object {
        @JvmStatic
        fun navigate(context: Context?, request: RouteRequest): Boolean {
            val uri = try {
                Uri.parse(request.url)
            } catch (e: Exception) {
                return false
            }
            if (Router(Consumer<Any> { }).dispatch(uri)) return true
            val ctx = context ?: return false
            return try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
