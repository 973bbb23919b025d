/*
 * Runs a screen with a tab bar over a two-page ViewPager (InstallTimeFragment and
 * AppSizeFragment), a search field, filter popups and an uninstall button. onCreate finds the
 * views, gets an AppManagerViewModel, observes three of its LiveData streams, builds the tabs from
 * decoded titles and links the pager and the tabs in both directions. Listener and observer
 * classes are built with this activity and reach its views and view model through the companion's
 * static accessors. showPopupWindow seeds its radio buttons from viewModel.cacheInfo and passes
 * selection and dismissal on to FilterRadioListener and ListViewHolder. onResume stores the result
 * of an app-op check in preferences.
 */
package app.cleanup.appmanager

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import app.context.AppContext as AppContextProvider
import app.clean.manager.cleanup.R
import app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
import app.clean.manager.adapter.TabPagerAdapter
import app.clean.manager.cleanup.ui.appmanager.AppManagerBackListener
import app.ui.search.AppSizeFragment
import app.ui.search.SearchClearClickListener
import app.ui.search.FilterRadioListener
import app.ui.search.InstallTimeFragment
import app.clean.manager.cleanup.ui.appmanager.ListViewHolder
import app.ui.search.MapResultObserver
import app.ui.search.SearchFocusListener
import app.clean.manager.cleanup.ui.appmanager.StatusObserver
import app.ui.search.SearchTextWatcher
import app.ui.search.TabSelectionHandler
import app.clean.manager.cleanup.ui.appmanager.UninstallClickListener
import app.clean.manager.cleanup.ui.appmanager.ValueObserver
import app.clean.manager.cleanup.util.PrefUtils
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * Registers the activity with ARouter under this path, so it can be opened by route string.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {

    private lateinit var titleLayout: LinearLayout

    private lateinit var toolbar: Toolbar

    lateinit var searchInput: EditText

    lateinit var searchButton: ImageView

    lateinit var searchCloseButton: ImageView

    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity and kept
     * across configuration changes.
     */
    lateinit var viewModel: AppManagerViewModel

    var viewPager: ViewPager? = null

    private var tabLayout: TabLayout? = null

    /**
     * View of tab 0; its width also sets the popup width in showPopupWindow.
     */
    private lateinit var firstTab: TabLayout.TabView

    /**
     * One of the three anchors that showPopupWindow picks from by popup type.
     */
    private lateinit var secondTab: TabLayout.TabView

    /**
     * Despite its name, this holds the view of the tab at index 1 (INITIAL_TAB + 1).
     */
    private lateinit var thirdTab: TabLayout.TabView

    /**
     * Each showPopupWindow call replaces it with a new popup.
     */
    var popupWindow: PopupWindow? = null

    private lateinit var sizeText: TextView

    lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Page order: InstallTimeFragment at 0 and AppSizeFragment at 1, matching the two tabs.
     */
    private lateinit var fragments: ArrayList<Fragment>

    lateinit var middleLayout: LinearLayout

    private lateinit var uninstallButton: LinearLayout

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        // Only ACTION_DOWN is tested, so each gesture is checked once at its start and not on
        // every move.
        if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
            val view: View? = this.currentFocus
            var touchedOutside = false
            // If the focused view is not an EditText, touchedOutside stays false and the keyboard
            // is left alone.
            if (view != null && view is EditText) {
                // Builds the field's rectangle from its window position plus its size. For
                // example, position (40, 200) and size 600x120 give left 40, top 200, right 640
                // and bottom 320.
                val outLocation = intArrayOf(0, 0)
                view.getLocationInWindow(outLocation)
                val left = outLocation[0]
                val top = outLocation[1]
                val bottom = top + view.height
                val right = left + view.width
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                if (!(motionEvent.x > left && motionEvent.x < right && motionEvent.y > top && motionEvent.y < bottom)) {
                    touchedOutside = true
                }
            }
            if (touchedOutside) {
                // touchedOutside is set only after the null check, so view is not null here.
                hideSoftInput(view?.windowToken)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)
        // The layout must be set before the findViewById calls below.
        this.setContentView(R.layout.cleanup_fragment_app_manager_main)
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        // Together with the transparent status bar, these flags let the content draw behind the
        // status bar. On API 28 and later, short-edges mode also lets it extend into a display
        // cutout.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchInput = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        searchCloseButton = findViewById(R.id.search_close_button)
        middleLayout = findViewById(R.id.middle_text)
        val layout = findViewById<LinearLayout>(R.id.unInstall_btn)
        sizeText = findViewById(R.id.unInstall_btn_size)
        // The !! throws here if the layout has no unInstall_btn view.
        uninstallButton = findViewById<LinearLayout>(R.id.unInstall_btn)!!
        viewModel = ViewModelProvider(this).get(AppManagerViewModel::class.java)
        // Observers tied to this activity's lifecycle get updates only while it is started.
        // ValueObserver is given the activity, while the other two observers are shared objects.
        viewModel.appsData.observe(this, ValueObserver(this))
        viewModel.cacheInfo.observe(this, MapResultObserver)
        viewModel.statusData.observe(this, StatusObserver.INSTANCE)
        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.navigationIcon =
            AppContextProvider.getResources().getDrawable(R.drawable.app_manager_back, null)
        toolbar.setNavigationOnClickListener(AppManagerBackListener(this))
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised colour.
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 66)))
        toolbar.title = ByteStringDecoder.decode(byteArrayOf(), 42)
        // Each listener gets this activity and works through the companion getters.
        searchInput.onFocusChangeListener = SearchFocusListener(this)
        searchCloseButton.setOnClickListener(SearchClearClickListener(this))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        uninstallButton.setOnClickListener(UninstallClickListener(this))
        val tabTitles = ArrayList<String>()
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 65))
        tabTitles.add(ByteStringDecoder.decode(byteArrayOf(), 21))
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 120))

        // Three titles are built and the first is dropped, so exactly two tabs are created, one
        // per fragment. For example, [a, b, c] becomes [b, c].
        tabTitles.removeAt(0)
        for (i in tabTitles.indices) {
            // If tabLayout were null, no tabs would be added, and the !! at firstTab would then
            // throw.
            tabLayout?.let {
                val newTab = it.newTab()
                newTab.text = tabTitles[i]
                it.addTab(newTab)
            }
        }
        val popUpIconId = R.drawable.app_manager_pop_up
        for (index in tabTitles.indices) {
            // Each tab gets a custom view with its title and the pop-up icon. It is inflated with
            // a null parent, so the item's root layout params are not resolved against a parent.
            val view = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val textView = view.findViewById<TextView>(R.id.tv)
            val imageView = view.findViewById<ImageView>(R.id.popup_item_checkbox)
            textView.text = tabTitles[index]
            imageView.background = resources.getDrawable(popUpIconId)
            val currentTab = tabLayout?.getTabAt(index)
            if (currentTab != null) {
                currentTab.customView = view
            }
        }
        // With two tabs, indexes 0 and 1 are the only tabs there are. getTabAt returns null for an
        // index out of range, which the !! turns into an exception.
        firstTab = tabLayout?.getTabAt(INITIAL_TAB)?.let { it.view }!!
        thirdTab = tabLayout?.getTabAt(INITIAL_TAB + 1)?.view!!
        fragments = ArrayList()
        fragments.add(InstallTimeFragment())
        fragments.add(AppSizeFragment())

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)

        viewPager?.apply {
            adapter = pagerAdapter
            currentItem = INITIAL_TAB
            // A limit of 3 is more than the two pages, so both fragments stay alive once loaded.
            setOffscreenPageLimit(3)
        }
        // The pager and the tabs are linked both ways: swiping selects the matching tab, and
        // TabSelectionHandler reacts when a tab is selected.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectionHandler(this))
    }

    override fun onResume() {
        super.onResume()

        // Stores whether the checked app-op is allowed (falling back to the permission check in default mode).
        val statusKey = ByteStringDecoder.decode(byteArrayOf(), 67)
        // The stored value is this decoded prefix followed by "true" or "false".
        val builder = StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 186))
        // getSystemService returns null for an unknown service name, and that case is turned into
        // a NullPointerException.
        val systemService = getSystemService(StringDecoder.decode(byteArrayOf(), 58))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 234))
        // checkOpNoThrow returns a mode instead of throwing SecurityException.
        val permissionResult: Int = (systemService as AppOpsManager).checkOpNoThrow(
            ByteStringDecoder.decode(byteArrayOf(), 115),
            Process.myUid(), packageName
        )
        // MODE_DEFAULT leaves the decision to the permission check, while every other mode counts
        // as granted only if it is MODE_ALLOWED.
        val permissionStatus: Boolean = if (permissionResult == AppOpsManager.MODE_DEFAULT) {
            checkCallingOrSelfPermission(ByteStringDecoder.decode(byteArrayOf(), 35)) == PackageManager.PERMISSION_GRANTED
        } else {
            permissionResult == AppOpsManager.MODE_ALLOWED
        }
        // This runs on every resume, so the stored value is refreshed each time the activity comes
        // back to the foreground.
        PrefUtils.putString(statusKey, builder.append(permissionStatus).toString())
    }


    /**
     * A null token does nothing. With HIDE_NOT_ALWAYS, the keyboard is not hidden if the user
     * forced it open.
     */
    fun hideSoftInput(binder: IBinder?) {
        if (binder != null) {
            val service = getSystemService(StringDecoder.decode(byteArrayOf(), 134))
                ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 170))
            val inputMethodManager = service as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    companion object {
        /**
         * The pager's starting page, and the base index used for firstTab and thirdTab.
         */
        const val INITIAL_TAB: Int = 0

        /**
         * These accessors let classes outside the activity read its private fields, such as
         * sizeText.
         */
        @JvmStatic
        fun getSizeText(appManagerActivity: AppManagerActivity): TextView {
            return appManagerActivity.sizeText
        }

        @JvmStatic
        fun getMiddleLayout(appManagerActivity: AppManagerActivity): LinearLayout {
            return appManagerActivity.middleLayout
        }

        @JvmStatic
        fun updateTabView(appManagerActivity: AppManagerActivity, imageId: Int, index: Int) {
            val indices = ArrayList<String>().apply {
                add(ByteStringDecoder.decode(byteArrayOf(), 80))
                add(StringDecoder.decode(byteArrayOf(), 61))
                add(StringDecoder.decode(byteArrayOf(), 40))
            }
            indices.removeAt(0)
            val view = LayoutInflater.from(appManagerActivity).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val textView = view.findViewById<TextView>(R.id.tv)
            val imageView = view.findViewById<ImageView>(R.id.popup_item_checkbox)
            imageView.background = appManagerActivity.resources.getDrawable(imageId)
            textView.text = indices[index]
            appManagerActivity.tabLayout?.getTabAt(index)?.customView = null
            appManagerActivity.tabLayout?.getTabAt(index)?.customView = view

        }

        @JvmStatic
        fun getViewModel(appManagerActivity: AppManagerActivity): AppManagerViewModel {
            return appManagerActivity.viewModel
        }

        @JvmStatic
        fun getSearchCloseButton(appManagerActivity: AppManagerActivity): ImageView {
            return appManagerActivity.searchCloseButton
        }

        @JvmStatic
        fun getSearchButton(appManagerActivity: AppManagerActivity): ImageView {
            return appManagerActivity.searchButton
        }

        @JvmStatic
        fun showPopupWindow(appManagerActivity: AppManagerActivity, type: String) {
            val inflater = LayoutInflater.from(appManagerActivity)
            val popupLayout = when (type) {
                StringDecoder.decode(byteArrayOf(), 227) -> inflater.inflate(R.layout.cleanup_app_manager_popup_window_use_frequency, null)
                StringDecoder.decode(byteArrayOf(), 241) -> inflater.inflate(R.layout.cleanup_app_manager_popup_window_app_size, null)
                else -> inflater.inflate(R.layout.cleanup_app_manager_popup_window_install_time, null)
            }
            val btnOne = popupLayout.findViewById<RadioButton>(R.id.btnOne)
            val btnTwo = popupLayout.findViewById<RadioButton>(R.id.btnTwo)
            // Each popup type reads its own pair of checked-state keys.
            when (type) {
                StringDecoder.decode(byteArrayOf(), 8) -> {
                    val cacheInfoMap = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton = cacheInfoMap?.get(1) ?: false
                    if (moreButton) btnOne.isChecked = true
                    val cacheInfoMap2 = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton2 = cacheInfoMap2?.get(2) ?: false
                    if (moreButton2) btnTwo.isChecked = true
                }
                ByteStringDecoder.decode(byteArrayOf(), 195) -> {
                    val cacheInfoMap = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton = cacheInfoMap?.get(3) ?: false
                    if (moreButton) btnOne.isChecked = true
                    val cacheInfoMap2 = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton2 = cacheInfoMap2?.get(4) ?: false
                    if (moreButton2) btnTwo.isChecked = true
                }
                else -> {
                    val cacheInfoMap = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton = cacheInfoMap?.get(5) ?: false
                    if (moreButton) btnOne.isChecked = true
                    val cacheInfoMap2 = appManagerActivity.viewModel.cacheInfo.value
                    val moreButton2 = cacheInfoMap2?.get(6) ?: false
                    if (moreButton2) btnTwo.isChecked = true
                }
            }
            val radioGroup = popupLayout.findViewById<RadioGroup>(R.id.popupList)
            // The size is in pixels: the tab width plus 100 by 200. For example, a 300-pixel tab
            // gives a 400x200 popup.
            appManagerActivity.popupWindow = PopupWindow(popupLayout, appManagerActivity.firstTab.width + 100, 200)
            appManagerActivity.popupWindow!!.setBackgroundDrawable(appManagerActivity.resources.getDrawable(R.drawable.bg_pop_window))
            // A background drawable is set along with isOutsideTouchable, so touches outside the
            // popup can dismiss it.
            appManagerActivity.popupWindow!!.isOutsideTouchable = true
            // If type matches no anchor case, the popup is created and its listeners attached, but
            // it is never shown.
            when (type) {
                ByteStringDecoder.decode(byteArrayOf(), 165) -> appManagerActivity.popupWindow?.showAsDropDown(appManagerActivity.thirdTab, 0, 0)
                StringDecoder.decode(byteArrayOf(), 216) -> appManagerActivity.popupWindow!!.showAsDropDown(appManagerActivity.secondTab, 0, 0)
                ByteStringDecoder.decode(byteArrayOf(), 217) -> appManagerActivity.popupWindow!!.showAsDropDown(appManagerActivity.firstTab, 0, 0)
                else -> {}
            }
            // Radio changes go to FilterRadioListener and dismissal goes to ListViewHolder, both
            // with the same type, so each popup kind is handled separately.
            radioGroup.setOnCheckedChangeListener(FilterRadioListener(appManagerActivity, type))
            appManagerActivity.popupWindow?.setOnDismissListener(ListViewHolder(appManagerActivity, type))
        }

        @JvmStatic
        fun getSearchInput(appManagerActivity: AppManagerActivity): EditText {
            return appManagerActivity.searchInput
        }
    }
}
