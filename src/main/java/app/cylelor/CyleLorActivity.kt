/*
 * Hosts one of three media-cleaning screens (images, videos or documents), chosen by an integer
 * extra in the launching intent. initViews lets the window draw behind the status bar, copies a
 * mode extra and a cached Tile into the shared DocumentViewModel, sets the toolbar title and the
 * action view's visibility, then puts the chosen fragment into the container. Later activity
 * results go to the current image or video fragment's model. MediaDataManager is cleared when the
 * activity is destroyed.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ui.binding.base.BaseBindingActivity
import ui.binding.base.BaseViewModel
import app.model.Tile
import com.cleanup.feature.data.cache.MediaDataManager
import app.clean.ui.DocumentCleanFragment
import app.clean.ui.ImgCleanFragment
import com.cleanup.feature.viewmodel.DocumentViewModel
import com.cleanup.feature.viewmodel.DocumentViewModelFactory
import com.cleanup.module.R
import com.cleanup.module.databinding.CyleLorBinding
import com.common.core.base.data.cache.DataCache
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * 媒体类垃圾活动窗口
 */
@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingActivity<CyleLorBinding, BaseViewModel>() {

    private var childFragment: ChildFragment = ChildFragment.IMG

    /**
     * Stays null when the type extra is missing or outside 2 to 4; then no fragment is added and
     * onActivityResult forwards nothing.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.cleanup_activity_media_clean

    /**
     * The factory yields a DocumentViewModel, and initViews depends on that when it casts
     * viewModel to set mode and tile.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, DocumentViewModelFactory()).get(DocumentViewModel::class.java)

    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // layoutInDisplayCutoutMode exists only from API 28, so older devices just keep the
        // transparent, full-screen layout flags.
        if (Build.VERSION.SDK_INT >= 28) {
            // The attributes are read, changed and assigned back, because the window applies the
            // new cutout mode only on reassignment.
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        intent?.let {
            (viewModel as DocumentViewModel).mode = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 74), 0)
            // A missing extra gives 0, which matches no branch below, so the screen opens with no
            // fragment.
            val type = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 132), 0)
            // The safe cast leaves tile null if the cache entry is missing or is not a Tile,
            // instead of throwing.
            val cached = DataCache.instance.get(StringDecoder.decode(byteArrayOf(), 112))
            (viewModel as DocumentViewModel).tile = cached as? Tile
            // 2: images, 3: videos, 4: documents
            when (type) {
                2 -> {
                    childFragment = ChildFragment.IMG
                    binding.toolbarLayout.toolbar.setTitle(StringDecoder.decode(byteArrayOf(), 114))
                    binding.actionView.visibility = View.VISIBLE
                    currentFragment = ImgCleanFragment()
                }
                3 -> {
                    childFragment = ChildFragment.VIDEO
                    binding.toolbarLayout.toolbar.setTitle(StringDecoder.decode(byteArrayOf(), 8))
                    binding.actionView.visibility = View.VISIBLE
                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    childFragment = ChildFragment.DOCUMENT
                    binding.toolbarLayout.toolbar.setTitle(oO0oOo00.o00O0oO(byteArrayOf(), 45))
                    // Hiding the action view means the route click is reachable only from the
                    // image and video screens.
                    binding.actionView.visibility = View.GONE
                    currentFragment = DocumentCleanFragment()
                }
            }

            // replace swaps out whatever the container holds, and commit schedules the change
            // rather than running it at once.
            currentFragment?.let { fragment ->
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.replace(
                    R.id.container,
                    fragment
                )
                beginTransaction.commit()
            }
        }

        binding.actionView.setOnClickListener(RouteClickListener)


        binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * As a singleton object it keeps no reference to the activity, so one shared instance serves
     * every click and only starts ARouter navigation.
     */
    object RouteClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 143))
                    .navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaDataManager.getInstance().clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The document fragment gets no forwarding, and a null model silently drops the result.
        // super is still called afterwards so the framework can pass the result on as usual.
        when (currentFragment) {
            is ImgCleanFragment -> {
                (currentFragment as ImgCleanFragment).model?.handleResult(
                    requestCode,
                    resultCode
                )
            }
            is VideoCleanFragment -> {
                (currentFragment as VideoCleanFragment).cleanModel?.handleResult(
                    requestCode,
                    resultCode
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
