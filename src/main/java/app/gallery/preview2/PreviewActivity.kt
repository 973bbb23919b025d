/*
 * Shows a swipeable preview of `CacheRecord` entries for one source id, with back, delete and
 * finish buttons and a confirm dialog. `initData` reads the opened `item` and `sourceId` from
 * bundle extras of the launching intent. `initViews` then draws the window behind the status bar,
 * binds the pager to `pagerAdapter`, wires the buttons to listener classes that receive this
 * activity, and observes the view model's `selectItems(sourceId)`. `initViews` needs `initData` to
 * have run first, because reading the unassigned `lateinit` `sourceId` throws. The companion
 * helpers take the activity as a parameter, so outside classes can reach its state.
 */
package app.gallery.preview2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import ui.binding.base.BaseBindingActivity
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import app.gallery.preview.ActionCallbacks
import app.gallery.preview.ActivityFinishClickListener
import app.gallery.preview.FinishClickListener
import app.gallery.preview.PageInfoCoroutine
import app.gallery.preview.PagerPageListener
import app.gallery.preview.PhotoItemClickHandler
import app.gallery.preview.PreviewListObserver
import app.gallery.preview.PreviewLoadClickListener
import cn.app.main.R.layout as R2
import app.cleanup.ui.adapter.GalleryThumbAdapter
import app.cache.model2.CacheRecord
import app.gallery.preview.databinding.PreviewActivityBinding as ActivityPreviewBinding
import app.ixlalor.RecycledConfirmDialog
import app.gallery.viewmodel.RecycledRepository
import app.gallery.viewmodel.RecycledViewModel
import app.recycler.adapter.MediaAdapter
import strings.codec.StringDecoder as ByteStringDecoder
import app.bootstrap.ListenerDispatcher as Analytics
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOO0O0.OooO0oO.oO0oOo00

@Route(path = "/gallery/preview")
class PreviewActivity : BaseBindingActivity<ActivityPreviewBinding, BaseViewModel>() {
    /**
     * Becomes the string "null", not a Kotlin null, when the bundle or key is missing, because
     * `toString()` is applied after the safe call.
     */
    lateinit var sourceId: String
    /**
     * Index into `items` of the current page; `showActionSheet` reads `items[position]`, so it
     * must stay within the list's bounds.
     */
    var position = 0
    /**
     * Null when the bundle extra or the parcelable under that key is absent.
     */
    var item: CacheRecord? = null
    val pagerAdapter = MediaAdapter()
    var items = mutableListOf<CacheRecord>()

    override fun getLayoutId(): Int {
        return R2.cleanupx_activity_preview
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, RecycledViewModel.Factory(RecycledRepository(GalleryDataBase.instance.galleryDao())))[RecycledViewModel::class.java]

    override fun initData(bundle: Bundle?) {
        Analytics.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 60))
        item = intent.getBundleExtra(oO0oOo00.o00O0oO(byteArrayOf(), 146))?.getParcelable(ByteStringDecoder.decode(byteArrayOf(), 168))
        sourceId = intent.getBundleExtra(ByteStringDecoder.decode(byteArrayOf(), 213))?.getString(oO0oOo00.o00O0oO(byteArrayOf(), 169)).toString()
    }

    override fun initViews() {
        window.apply {
            // An ARGB value of 0 is fully transparent, so the content laid out behind the status
            // bar shows through it.
            val color = 0
            statusBarColor = color
            // Lay the content out behind the status bar
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = layoutFlags

            // API 28 is the first level with `layoutInDisplayCutoutMode`, so older devices skip
            // the cutout setting.
            if (Build.VERSION.SDK_INT >= 28) {
                val param = attributes.apply {
                    val mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    layoutInDisplayCutoutMode = mode
                }
                // Assigning the params back to `attributes` is what makes the window apply the
                // changed cutout mode.
                attributes = param
            }
        }

        val binder = GalleryThumbAdapter()
        binder.clickHandler = PhotoItemClickHandler(this)
        pagerAdapter.register(CacheRecord::class.java, binder)

        binding<ActivityPreviewBinding>().pager.apply {
            // Keeps up to five pages on each side of the current one alive, so nearby pages are
            // not rebuilt while swiping.
            offscreenPageLimit = 5
            registerOnPageChangeCallback(PagerPageListener(this@PreviewActivity))
            adapter = pagerAdapter
        }

        binding<ActivityPreviewBinding>().backButton.setOnClickListener(PreviewLoadClickListener(this));
        binding<ActivityPreviewBinding>().deleteButton.setOnClickListener(ActivityFinishClickListener(this));
        binding<ActivityPreviewBinding>().finishButton.setOnClickListener(FinishClickListener(this));
        // Tied to this activity's lifecycle, so list updates arrive only while it is started and
        // stop when it is destroyed.
        model<RecycledViewModel>().selectItems(sourceId).observe(this, PreviewListObserver(this))
    }

    companion object{
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 51)
            oO0oOo00.o00O0oO(byteArrayOf(), 194)
            ByteStringDecoder.decode(byteArrayOf(), 183)
        }

        @JvmStatic
        fun launchInScope(sb: PreviewActivity) {
            // Calls `PageInfoCoroutine` through its invoke operator on the IO dispatcher, off the
            // main thread.
            GlobalScope.launch(Dispatchers.IO) { PageInfoCoroutine(sb)() }
        }
        @JvmStatic
        fun showActionSheet(sb: PreviewActivity, title: String, listener: () -> Unit, listener2: () -> Unit){
            // Holds only the record on the current page, so the dialog acts on one item; it throws
            // if `items` is empty or `position` is out of range.
            val items: MutableList<CacheRecord> = mutableListOf()
            items.add(sb.items[sb.position])
            val dialog = RecycledConfirmDialog()
            dialog.setData(items, title)
            // Passes both lambdas to `ActionCallbacks`, which is what the dialog calls back into.
            dialog.setCallback(ActionCallbacks(listener, listener2))
            dialog.show(sb.supportFragmentManager, oO0oOo00.o00O0oO(byteArrayOf(), 59))
        }
        @JvmStatic
        fun PreviewActivity.getBinding(): ActivityPreviewBinding = binding()
    }
}
