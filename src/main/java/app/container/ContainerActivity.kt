/*
 * Shows a routed Fragment inside this activity. showContainerFragment reads the intent extras and
 * takes a route path from them. It removes one key from the bundle, then asks ARouter to build
 * that path with the remaining bundle. If the route yields a Fragment, the Fragment is placed into
 * the view returned by getContainerId. Otherwise the activity pops its back stack or finishes.
 * initWindow makes the status bar transparent and lets content draw behind it and into display
 * cutouts.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.view.frame.R
import com.base.ui.view.frame.activity.BaseActivity
import strings.codec.StringDecoder as ByteStringDecoder
import app.crash.report.FragmentNavigator
import app.crash.report.Logger
import strings.codec.StringDecoder

/**
 * 通用的界面容器：
 * 通过 [ARouter.getInstance] 按传入的地址找到要跳转的Fragment，并显示在本界面中。
 * @className ContainerActivity
 **/
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    companion object {
        /**
         * The decoded value is discarded, so this block has no effect on the class's state.
         */
        init {
            // 类加载时调用一次解码
            StringDecoder.decode(byteArrayOf(), 18)
        }
    }

    override fun showContainerFragment() {
        // Extras are null when the starting intent carried none; then only an error is logged and
        // fragment stays null, which leads to the pop-or-finish fallback below.
        val bundle: Bundle? = intent.extras
        var fragment: Fragment? = null
        //1.get bundle and check whether is null
        if (bundle == null) {
            Logger.logError(
                StringDecoder.decode(byteArrayOf(), 239),
                ByteStringDecoder.decode(byteArrayOf(), 23)
            )
        } else {
            //2.get fragment url and check whether is null
            val fragmentUrl = bundle.getString(ByteStringDecoder.decode(byteArrayOf(), 42))
            // A bundle without the route entry takes the same null-fragment fallback as a missing
            // bundle.
            if (null == fragmentUrl) {
                Logger.logError(
                    ByteStringDecoder.decode(byteArrayOf(), 12),
                    ByteStringDecoder.decode(byteArrayOf(), 70)
                )
            } else {
                // The route path is logged before navigation so it can be matched against the
                // logged result below.
                Logger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 90),
                    ByteStringDecoder.decode(byteArrayOf(), 89) + fragmentUrl
                )
                //3.navigation fragment through AliRouter
                bundle.remove(ByteStringDecoder.decode(byteArrayOf(), 165))
                val aliRouter = ARouter.getInstance()
                // with(bundle) forwards the remaining extras to the target; the safe cast turns
                // any non-Fragment result, null included, into null.
                fragment = aliRouter.build(fragmentUrl)
                    .with(bundle)
                    .navigation() as? Fragment
            }
        }
        Logger.logInfo(
            StringDecoder.decode(byteArrayOf(), 158),
            StringDecoder.decode(byteArrayOf(), 232) + fragment
        )
        //4.fragment operation
        if (fragment != null) {
            // The empty string is passed as the fragment tag.
            FragmentNavigator.showFragment(supportFragmentManager, fragment, getContainerId(), "")
        } else {
            // For example, with two entries on the back stack, only the top one is popped and the
            // activity stays open; with zero entries the activity closes.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets content extend under the transparent status bar, and
        // LAYOUT_STABLE keeps the reported insets fixed.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back is what makes the window apply the cutout mode.
            window.attributes = attributes
        }
        findViewById<Toolbar>(R.id.action_bar)
    }

    /**
     * 获取容器fragment的resId，这里返回[android.R.id.content]
     *
     * @return 容器fragment的resId
     */
    open fun getContainerId() = android.R.id.content
}
