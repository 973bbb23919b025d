package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import cn.app.main.R
import app.bootstrap.AppProxy
import app.bootstrap.ListenerDispatcher
import app.recents.hide.RecentsHider
import app.tabs.newtab.TabContainer
import app.tabs.newtab.TabSwitcher
import app.tabs.newtab.item.TabItem
import app.tabs.newtab.item.TabStyle
import app.sync.cache.TypeCache
import app.anim.fly.SourceSettings
import app.main.tabs.CardType102
import app.main.tabs.CardType1300
import app.main.tabs.CardType1500
import app.main.tabs.CardType300
import app.main.tabs.CardType500
import app.main.tabs.CardType601
import app.main.tabs.ConditionalMenuItem
import app.main.tabs.MainMenuItem
import app.main.tabs.SecondaryMenuItem
import app.main.tabs.SimpleMenuItem
import app.main.tabs.StatusMenuItem
import app.main.tabs.TertiaryMenuItem
import app.main.tabs.FirstTab
import app.main.tabs.SecondTab
import app.main.tabs.ThirdTab
import app.main.tabs.FourthTab
import app.main.tabs.FifthTab
import app.main.tabs.SixthTab
import app.main.tabs.SeventhTab
import app.main.tabs.ToolTile
import app.main.tabs.BannerTile
import app.main.tabs.PromoTile
import app.main.tabs.RestrictedTile
import app.scene.widget.SceneLaunchAction
import app.scene.widget.ConditionalSceneLaunch
import app.scene.widget.AppViewModelFactory
import app.scene.widget.PageCacheViewModel
import app.databinding.layout.TabsBindingBase
import app.ad.lifecycle.ForegroundAdCallbacks
import app.common.log.Logger
import app.network2.ClientHolder
import app.model.Marker
import app.core.event.bus.EventDispatcher
import app.core.event.model.DispatchEvent
import ui.binding.base.BaseBindingActivity
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import app.lib.lifecycle.ext.host.TabHost
import app.lib.lifecycle.ext.observer.safe.SafeObserver

/**
 * 主activity
 */
@Route(path = "/app/main")
class MainActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), TabContainer, TabHost, Marker {
    companion object{
        const val ZERO_ARG = 0

        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 121)
        }
    }
    val tabsManagerLazy: TabsManager by lazy {
        TabsManager(this, this)
    }

    var firstResume = true
    var dataUrl: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    fun handleDeepLink() {
        if (dataUrl != null) {
            Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 253),oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 0)+dataUrl)
            if (dataUrl!!.contains(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 60))) {
                SourceSettings.setModel(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 47)))
            } else if (dataUrl!!.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 226))) {
                SourceSettings.setModel(Model.PHRASE)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 255)))
            } else if (dataUrl!!.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 116))) {
                SourceSettings.setModel(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 229)))
            } else if (dataUrl!!.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 251))) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 32)))
            } else if (dataUrl!!.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 241))) {
                ForegroundAdCallbacks.instance.showAd(this)
            }
        }
    }

    val navReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let {
                Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 99),oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 236)+it)
                // 启动
                val currentState = lifecycle.currentState
                if (currentState != Lifecycle.State.RESUMED) startActivity(Intent(this@MainActivity, MainActivity::class.java))
                when (it) {
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 124) -> {
                        val h5Play = ARouter.getInstance().build(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 230)).navigation() as? H5Play
                        h5Play?.open(this@MainActivity)
                    }
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 87) -> {
                        getTabsManager().selectTab(4)
                    }
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 46) -> {
                        getTabsManager().selectTab(100)
                        getTabsManager().selectTab(101)
                    }
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 112), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 8) -> {
                        ARouter.getInstance().build(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 164)).navigation()
                    }
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 132), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 149) -> {
                        ARouter.getInstance().build(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 196)).navigation()
                    }
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 143), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 168) -> {
                        ARouter.getInstance().build(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 47)).navigation()
                    }
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 222) -> {
                        getTabsManager().selectTab(300)
                    }
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 105) -> {
                        getTabsManager().selectTab(200)
                    }
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 123) -> {
                        getTabsManager().selectTab(3)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val data = intent.data
        dataUrl = data?.toString()
        Logger.logInfo(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 99),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 100) + dataUrl + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 132) + savedInstanceState
        )
        RecentsHider.hideFromRecents(this)
        ListenerDispatcher.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 186))
        val messageReceiver =
            KHReceiver(object : KHReceiver.MessageListener {
                override fun onMessage(message: String) {
                    finish()
                }
            })
        messageReceiver.observeLifecycle(this)
        lifecycle.addObserver(GuideLifecycle.instance)

        val registry = ClientHolder.registry
        GlobalScope.launch { registry.start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dataUrl = intent?.data?.toString()
        handleDeepLink()
    }

    override fun setupStatusBar() {
        window.statusBarColor = 0
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        TabStyle.textSize = 12f
        TabStyle.bottomTextRes = R.color.tab_text
        (binding as TabsBindingBase).viewPager.offscreenPageLimit = 5
        TypeCache.instance.putItem(TertiaryMenuItem())
        TypeCache.instance.putItem(CardType601())
        TypeCache.instance.putItem(PromoTile())
        TypeCache.instance.putItem(BannerTile())
        TypeCache.instance.putItem(FourthTab())
        TypeCache.instance.putItem(CardType300())
        TypeCache.instance.putItem(FifthTab())
        TypeCache.instance.putItem(SecondaryMenuItem())
        TypeCache.instance.putItem(StatusMenuItem())
        TypeCache.instance.putItem(ThirdTab())
        TypeCache.instance.putItem(FirstTab())
        TypeCache.instance.putItem(ToolTile())
        TypeCache.instance.putItem(ConditionalMenuItem())
        TypeCache.instance.putItem(SeventhTab())
        TypeCache.instance.putItem(SimpleMenuItem())
        TypeCache.instance.putItem(CardType500())
        TypeCache.instance.putItem(CardType1500())
        TypeCache.instance.putItem(CardType102())
        TypeCache.instance.putItem(SecondTab())
        TypeCache.instance.putItem(RestrictedTile())
        TypeCache.instance.putItem(MainMenuItem())
        TypeCache.instance.putItem(SixthTab())
        TypeCache.instance.putItem(CardType1300())
        val manager = getTabsManager()
        manager.tabHost.getTabLayout().addOnTabSelectedListener(manager.tabsManagerListener)
        manager.tabHost.getTabLayout().setupWithViewPager(manager.tabHost.getViewPager())
        manager.refresh()
        // reload the tabs whenever the proxy state changes
        AppProxy.instance.getEnabledLiveData().observe(manager.activity, SafeObserver<Any?> { manager.refresh() })
        manager.activity.lifecycle.addObserver(manager)
        val intentFilter = IntentFilter()
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 80))
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 39))
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 224))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 90))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 63))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 242))
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 25))
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 44))
        intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 100))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 46))
        intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 94))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(navReceiver, intentFilter)
    }

    override fun addTab(index: Int, tabItem: TabItem?) {
        val tag = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 4)
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.Oo00oO(byteArrayOf(), 2, builder, index)
        Logger.logInfo(tag, builder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 236)).append(tabItem).toString())
        if (tabItem != null) {
            TabSwitcher.sendTabBroadcast(this, tabItem.getType(), false)
            if (firstResume) {
                firstResume = false
                handleDeepLink()
            }
            TypeCache.instance.itemsByType[tabItem.getType()]?.register()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.window?.decorView?.systemUiVisibility = if (tabItem.isSelectable())
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                else (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
    }

    override fun refresh() {
        Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 117), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 15))
        val layout = getTabLayout()
        Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 250), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 198))
        val tabCount = layout.tabCount
        for (i in 0 until tabCount) {
            val text = layout.getTabAt(i)?.text ?: continue
            if (text.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 207), true)) {
                EventDispatcher.instance.post(DispatchEvent(1, SceneLaunchAction(this)))
            } else if (text.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27), true)) {
                EventDispatcher.instance.post(DispatchEvent(1, ConditionalSceneLaunch(this)))
            }
        }
        TabSwitcher.sendTabBroadcast(this, 4, true)
        val config = TypeCache.instance.getConfig()
        val selectTabId = if (config == null) {
            Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 121),oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 130))
            -1
        } else {
            if (AppProxy.instance.isEnabled()) {
                config.getRows()
            } else {
                config.getCols()
            }
        }
        if (selectTabId >= 0) {
            getTabsManager().selectTab(selectTabId)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, AppViewModelFactory())
            .get(PageCacheViewModel::class.java)
    }

    override fun getTabItems(): List<TabItem>? {
        val cache = TypeCache.instance
        val config = cache.getConfig()
        if (config == null){
            Logger.logInfo(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 10),oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 54))
            return null
        }
        val tabConf = config.getItems()
        if (tabConf.isNullOrEmpty()) {
            Logger.logInfo(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 12),o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 227))
            return null
        }

        val tabItems = ArrayList<TabItem>()
        for (tab in tabConf) {
            val amount = tab.getAmount()
            if (amount == 1 && AppProxy.instance.isEnabled()) {
                continue
            }
            val key = tab.getType()

            cache.itemsByType[key]?.let {
                it.tag = tab.getName() ?: it.getDefaultTitle()
                tabItems.add(it)
            }
        }
        return tabItems
    }

    override fun getTabLayout(): TabLayout {
        return (binding as TabsBindingBase).tabLayout
    }

    override fun getViewPager(): ViewPager {
        return (binding as TabsBindingBase).viewPager
    }

    fun getTabsManager(): TabsManager {
        return tabsManagerLazy

    }
}
