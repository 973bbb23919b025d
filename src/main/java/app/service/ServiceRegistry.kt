package app.service

import com.alibaba.android.arouter.launcher.ARouter

/** The app's services by route path: the router's providers; none under a name that is no route path. */
object ServiceRegistry {
    @JvmStatic
    fun get(path: String): Any? {
        if (!path.startsWith("/")) {
            return null
        }
        return ARouter.getInstance().build(path).navigation()
    }
}
