/*
 * Shows a two-tab screen of CacheRecord items and turns its two action buttons on or off. Each tab
 * holds a RecycledFragment in a view pager, and a PageSelectListener, two click listeners and a
 * ListUpdateObserver on CacheRepository's shared cache each receive this activity. updateLists
 * splits allItems into records with a URL (checkedItems) and records without one (uncheckedItems).
 * It enables the buttons only when the list selected by type has entries, and pickItems returns
 * that same list. When the activity is destroyed, the shared cache is reset to an empty list.
 */
package gallery.recycled

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RecycledActivityRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase
import app.cache.model2.CacheRecord
import app.cache.repo.CacheRepository
import app.gallery.preview.ListUpdateObserver
import app.gallery.preview.PageSelectListener
import app.gallery.preview.PickerClickListener
import cn.app.main.R.layout as R2
import app.gallery.preview.RecycledFragment
import app.gallery.preview.TabFragmentAdapter
import app.gallery.preview.databinding.RecycledActivityBinding as CleanupxActivityRecycledBinding
import app.gallery.viewmodel.RecycledRepository
import app.gallery.viewmodel.RecycledViewModel
import oOOO0O0.OooO0oO.oO0oOo00
import strings.codec.StringDecoder as ByteStringDecoder
import ui.binding.base.BaseBindingActivity
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseBindingActivity<
        CleanupxActivityRecycledBinding, RecycledViewModel
        >() {

    // allItems is the source list; checkedItems and uncheckedItems are rebuilt from it only inside
    // updateLists.
    val allItems: MutableList<CacheRecord> = ArrayList()
    val checkedItems: MutableList<CacheRecord> = ArrayList()
    val uncheckedItems: MutableList<CacheRecord> = ArrayList()

    // Any change of the type refreshes the split lists and the buttons
    var type: String by Delegates.observable(ByteStringDecoder.decode(byteArrayOf(), 218)) { _, _, _ -> updateLists() }

    // Returns the live list object rather than a copy, so its contents change on the next
    // updateLists call. A type equal to the compared value selects checkedItems; any other value
    // selects uncheckedItems.
    fun pickItems(): List<CacheRecord> {
        return when (type) {
            oO0oOo00.o00O0oO(byteArrayOf(), 232) -> {
                checkedItems
            }
            else -> {
                uncheckedItems
            }
        }
    }

    override fun getLayoutId(): Int {
        return R2.cleanupx_activity_recycled
    }

    // The factory builds the view model on a RecycledRepository backed by the gallery DAO, and
    // ViewModelProvider keeps one instance across configuration changes.
    override fun createViewModel(): RecycledViewModel {
        return ViewModelProvider(
            this, RecycledViewModel.RecycledViewModelFactory(
                RecycledRepository(
                    GalleryDataBase.databaseLazy.value.galleryDao()
                )
            )
        ).get(RecycledViewModel::class.java)
    }

    override fun initViews() {
        //设置标题栏和应用栏
        binding.toolbarLayout.toolbar.run {
            title = ByteStringDecoder.decode(byteArrayOf(), 254)
            setNavigationOnClickListener {
                finish()
            }
        }
        // A transparent status bar plus the layout-stable and fullscreen flags let content draw
        // behind the status bar; on API 28 and later it may also extend into a short-edge display
        // cutout.
        val window: Window = this.window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // Titles and fragments are added in the same order, so tab index 0 pairs with the first
        // fragment and index 1 with the second.
        var fragList = ArrayList<RecycledFragment>()
        val titleList = ArrayList<String>()
        titleList.add(oO0oOo00.o00O0oO(byteArrayOf(), 125))
        titleList.add(ByteStringDecoder.decode(byteArrayOf(), 208))
        for (item in titleList) {
            binding.tabLayout.run {
                addTab(newTab().setText(item))
            }
        }

        fragList.add(RecycledFragment.newInstance(ByteStringDecoder.decode(byteArrayOf(), 122)))
        fragList.add(RecycledFragment.newInstance(ByteStringDecoder.decode(byteArrayOf(), 193)))
        binding.viewPager.adapter = TabFragmentAdapter(this, fragList, titleList, supportFragmentManager, 1)
        binding.viewPager.addOnPageChangeListener(PageSelectListener(this))
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.primaryAction.setOnClickListener(RecycledActivityRegisterListener(this))

        binding.secondaryAction.setOnClickListener(PickerClickListener(this))

        //监听列表变化
        CacheRepository.getInstance().cache.observe(this, ListUpdateObserver(this))

    }


    override fun initData(savedInstanceState: Bundle?) {
    }

    // On an empty allItems it disables the buttons and returns before clearing, so checkedItems
    // and uncheckedItems keep their old contents. Example: three records, two with a URL, give
    // checkedItems size 2 and uncheckedItems size 1, and the buttons are enabled.
    fun updateLists() {
        if (allItems.isEmpty()) {
            updateButtons(false)
            return
        }
        checkedItems.clear()
        uncheckedItems.clear()

        for( item in allItems) {
            if (item.hasUrl()) {
                checkedItems.add(item)
            } else {
                uncheckedItems.add(item)
            }
        }

        // The buttons are disabled only when the list matching type is empty. A type equal to
        // neither compared value enables them whenever allItems has entries.
        if (type == oO0oOo00.o00O0oO(byteArrayOf(), 227) && checkedItems.isEmpty()) {
            updateButtons(false)
            return
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 247) && uncheckedItems.isEmpty()) {
            updateButtons(false)
            return
        }
        updateButtons(true)
    }

    // Only clickability and alpha change; a disabled button stays visible at half opacity.
    fun updateButtons(enabled: Boolean) {
        if (enabled) {
            binding.primaryAction.run {
                isClickable = true
                alpha = 1.0f
            }
            binding.secondaryAction.run {
                isClickable = true
                alpha = 1.0f
            }
        } else {
            binding.primaryAction.run {
                isClickable = false
                alpha = 0.5f
            }
            binding.secondaryAction.run {
                isClickable = false
                alpha = 0.5f
            }
        }
    }


    // Posting an empty list clears the shared cache for its other observers. postValue delivers
    // the value on the main thread later, not immediately.
    override fun onDestroy() {
        super.onDestroy()
        CacheRepository.getInstance().cache.postValue(ArrayList())
    }
}
