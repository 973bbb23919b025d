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

    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
        val root = try {
            Class.forName(ROUTE_ROOT).getConstructor().newInstance() as IRouteRoot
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
