package app.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: ARouter, with the route table that ARouter's annotation processor writes at build time (kapt)
 * loaded at init, since ARouter's own lookup reads the APK's dex files.
 */
object Router {
    private const val ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app"

    /** ARouter's own routes (its interceptor and autowired services), which its init looks up the same way. */
    private const val API_ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi"

    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
        loadRoutes(API_ROUTE_ROOT)
        // what ARouter's init does once its routes are known: takes up its interceptor service, which every
        // navigation to an activity goes through
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }
            .invoke(null)
        loadRoutes(ROUTE_ROOT)
    }

    private fun loadRoutes(rootName: String) {
        val root = try {
            Class.forName(rootName).getConstructor().newInstance() as IRouteRoot
        } catch (e: ClassNotFoundException) {
            return // a build with no @Route class
        }
        val groups = HashMap<String, Class<out IRouteGroup>>()
        root.loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
    }

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun instance(): ARouter = ARouter.getInstance()
}
