package app.service

import com.alibaba.android.arouter.launcher.ARouter

/** The app's services by route path: the router's providers. */
object ServiceRegistry {
    @JvmStatic
    fun get(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
