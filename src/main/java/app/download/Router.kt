package app.download

import android.net.Uri
import app.model.Consumer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The web page's link router: [intercept] hands a link's uri to [callback]; [dispatch] opens a uri through the app's
 * router and tells whether a route took it.
 */
class Router(private val callback: Consumer<Any>) {

    fun intercept(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return false
        callback.accept(uri)
        return true
    }

    fun dispatch(uri: Uri): Boolean {
        val postcard = ARouter.getInstance().build(uri)
        return try {
            LogisticsCenter.completion(postcard)
            postcard.navigation()
            true
        } catch (e: NoRouteFoundException) {
            false
        }
    }
}
