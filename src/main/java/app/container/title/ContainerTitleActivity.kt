/*
 * Hosts the container screen under a toolbar. initWindow binds the layout, makes the status bar
 * transparent and wires the toolbar's navigation icon to back navigation. The base class gets its
 * container view id from the binding, so initWindow must run before getContainerId. Title changes
 * are copied onto the toolbar.
 */
package app.container.title

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.container.ContainerActivity
import lib.open.ui.R
import lib.open.ui.databinding.ContainerTitleActivityBinding
import util.ktx.bind

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    /**
     * Set only in initWindow; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerTitleActivityBinding

    override fun initWindow(savedInstanceState: Bundle?) {
        binding = bind(R.layout.open_activity_container_title)
        initStatusBar()
        binding.titleBar.toolbar.run {
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun setTitle(title: CharSequence?) {
        // The super call keeps the activity's own title in step with the toolbar.
        super.setTitle(title)
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }

    // Transparent status bar with content drawn behind it, including the display cutout area
    private fun initStatusBar() {
        window.run {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip the cutout
            // setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are assigned back so that the window applies the changed layout
                // parameters.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

}
