/*
 * Connects a tab container's TabLayout and ViewPager to one lazily built pager adapter, and
 * updates tab badges from local broadcasts while its lifecycle owner is alive. refresh() reads the
 * container's tab items and creates any missing fragments. It keeps only selectable tabs that have
 * a fragment, passes them to the adapter, and then gives each TabLayout tab a factory-made custom
 * view and its item's tag as text. Tab selection, badge broadcasts and selectTab all map a
 * position onto tabsAdapter.items, so they expect refresh() to have filled the adapter. onCreate
 * registers the badge receiver with LocalBroadcastManager and onDestroy unregisters it.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import ui.binding.BaseActivity
import app.tabs.newtab.TabContainer
import app.kit.core.home.tabs.TabUtils
import app.ui.pager.ItemPagerAdapter
import app.kit.core.home.tabs.view.ComponentHolder
import app.kit.core.home.tabs.view.TabViewFactory
import app.log.Log2
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import oOOO0O0.OooO0oO.oO0oOo00

//viewpage & tablayout
class TabsManager(
    @JvmField val activity: BaseActivity,//ui
    @JvmField val tabHost: TabContainer,
) : LifecycleObserver {


    /**
     * The adapter is built on the first read of tabsAdapter, using the activity's
     * supportFragmentManager. The listener, the receiver and refresh all read this one Lazy, so
     * they share the same adapter instance.
     */
    @JvmField
    val adapterLazy = lazy {
        ItemPagerAdapter(activity.supportFragmentManager)
    }

    @JvmField
    val tabsManagerListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // The tab's position is used directly as an index into tabsAdapter.items. This works only
        // while the TabLayout tabs follow the adapter items one for one, as refresh sets them up.
        override fun onTabSelected(tab: TabLayout.Tab?){
            tab ?: return //防御式加强
            val position = tab.position
            tabHost.addTab(position, tabsAdapter.items[position])//添加
        }
    }


    /**
     * 核心消息提示接受器
     * 这个是对每个 tab 的 view进行处理
     */
    @JvmField
    val tabBadgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action
            //本地调试
            Log2.logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 53),
                oO0oOo00.o00O0oO(byteArrayOf(), 230) + action
            )

            // Only one action has a branch. Any other action reaches the empty else and changes
            // nothing.
            when (action) {
                oO0oOo00.o00O0oO(byteArrayOf(), 127) -> {
                    // If an extra is missing, position and count fall back to -1 and show falls
                    // back to false.
                    val position = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 130), -1)
                    val show = intent.getBooleanExtra(oO0oOo00.o00O0oO(byteArrayOf(), 113), false)
                    val count = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 220), -1)

                    Log2.logInfo(
                        oO0oOo00.o00O0oO(byteArrayOf(), 110),
                        ByteStringDecoder.decode(byteArrayOf(), 222) + show
                                + ByteStringDecoder.decode(byteArrayOf(), 91) + count
                    )
                    // A positive count takes priority and sets a numeric badge. For example, count
                    // 3 calls setBadge(3). A missing count (-1) or a count of 0 calls
                    // setBadge(show) instead.
                    if (count > 0) {
                        // The tab is looked up through TabUtils.selectTab from the layout, the
                        // adapter items and the position. A null result is logged and ends the
                        // handling.
                        val tab = TabUtils.selectTab(tabHost.getTabLayout(), tabsAdapter.items, position)
                        if (tab == null) {
                            Log2.logInfo(
                                oO0oOo00.o00O0oO(byteArrayOf(), 152),
                                ByteStringDecoder.decode(byteArrayOf(), 1) + position
                            )
                            return
                        }
                        // Only a custom view that is a ComponentHolder can show a badge. A tab
                        // with no custom view, or with another view type, is left as it is.
                        tab.customView?.let {
                            if (it is ComponentHolder) {
                                it.setBadge(count)
                            }
                        }
                    } else {
                        val tab = TabUtils.selectTab(tabHost.getTabLayout(), tabsAdapter.items, position)
                        if (tab == null) {
                            Log2.logInfo(
                                oO0oOo00.o00O0oO(byteArrayOf(), 18),
                                ByteStringDecoder.decode(byteArrayOf(), 123) + position
                            )
                            return
                        }
                        tab.customView?.let {
                            if (it is ComponentHolder) {
                                it.setBadge(show)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    val tabsAdapter: ItemPagerAdapter
        get() = adapterLazy.value

    /**
     * 初次刷新刷新
     * 这里是全局刷新
     */
    fun refresh() {
        Log2.logInfo(
            oO0oOo00.o00O0oO(byteArrayOf(), 105),
            oO0oOo00.o00O0oO(byteArrayOf(), 76)
        )
        //准备
        val tabs = tabHost.getTabItems()
        // With a null or empty item list, refresh stops here. The adapter, the pager and the
        // existing tabs keep their previous state.
        if (tabs == null || tabs.isEmpty()) {
            Log2.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 244),
                ByteStringDecoder.decode(byteArrayOf(), 101)
            )
            return
        }

        Log2.logInfo(
            oO0oOo00.o00O0oO(byteArrayOf(), 32),
            ByteStringDecoder.decode(byteArrayOf(), 141)
        )

        //按需加载
        //实例化fragment
        for (it in tabs) {
            // An unselectable tab gets no fragment and is removed again in the filtering step
            // below.
            if (!it.isSelectable()) {
                Log2.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 138),
                    ByteStringDecoder.decode(byteArrayOf(), 33) + it.tag
                            + ByteStringDecoder.decode(byteArrayOf(), 2)
                )
                continue
            }
            // A fragment is created only when the item has none, so fragments survive repeated
            // refreshes. createFragment() is tried first. If it returns null, the code blocks on
            // the first value emitted by the fragment provider. Any Throwable leaves the fragment
            // null, so the tab is dropped during filtering.
            if (it.fragment == null) {
                val fragment = try {
                    it.createFragment() ?: it.getFragmentProvider().blockingFirst()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                it.fragment = fragment
            }
        }


        Log2.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 144),
            ByteStringDecoder.decode(byteArrayOf(), 24)
        )
        //依次加入 TabLayout, ViewPager
        //1. 过滤掉不可用的tab
        val adapterTabs = java.util.ArrayList(tabs)
        // The filtering removes items from the copied list, so the container's own list is not
        // changed. A tab stays only if it is selectable and has a fragment.
        val iterator = adapterTabs.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (!it.isSelectable() || it.fragment == null) {
                iterator.remove()
            }
        }
        Log2.logInfo(
            oO0oOo00.o00O0oO(byteArrayOf(), 59),
            oO0oOo00.o00O0oO(byteArrayOf(), 168) + adapterTabs.size
        )
        // The adapter is attached to the ViewPager only the first time. Later refreshes reuse it
        // through update().
        if (tabHost.getViewPager().adapter == null) {
            tabHost.getViewPager().adapter = tabsAdapter
        }
        // The loop below reads tabsAdapter.items by TabLayout index. It therefore relies on the
        // layout having one tab per adapter item after this update.
        tabsAdapter.update(adapterTabs)//viewpager adapter update()

        //查看 TabLayout 的进度情况
        Log2.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 32),
            ByteStringDecoder.decode(byteArrayOf(), 57) + tabHost.getTabLayout().tabCount
        )
        // Each tab gets a new custom view from TabViewFactory and takes its item's tag as text.
        // These custom views are the ones the badge receiver later checks for ComponentHolder.
        for (index in 0 until tabHost.getTabLayout().tabCount) {
            val tab = tabHost.getTabLayout().getTabAt(index)
            if (tab != null) {
                val it = tabsAdapter.items[index]
                // 由工厂为每个页签创建自定义视图
                val view = TabViewFactory.instance.creator.createView(activity, tab, it) as View
                val logTag = oO0oOo00.o00O0oO(byteArrayOf(), 22)
                val builder = StringBuilder()
                ByteStringBuilder.appendDecoded(byteArrayOf(), 118, builder, index)
                Log2.logInfo(
                    logTag,
                    builder.append(oO0oOo00.o00O0oO(byteArrayOf(), 250))
                        .append(it.tag).toString()
                )
                tab.text = it.tag
                tab.customView = view
            }
        }
        // The container is refreshed only after every tab has its text and custom view.
        tabHost.refresh()
        Log2.logInfo(
            oO0oOo00.o00O0oO(byteArrayOf(), 77),
            ByteStringDecoder.decode(byteArrayOf(), 232)
        )
    }

    /**
     * 选中指定的子项
     */
    fun selectTab(position: Int) {
        // If no tab matches the position, TabUtils returns null and nothing is selected.
        TabUtils.selectTab(tabHost.getTabLayout(), tabsAdapter.items, position)?.select()
    }


    /**
     * 这是一个初始化函数
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log2.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 194),
            oO0oOo00.o00O0oO(byteArrayOf(), 31)
        )
        //1. 首先是接受消息，并处理
        val tabBadgeFilter = IntentFilter()
        // The filter holds exactly one action. Only broadcasts with that action reach
        // tabBadgeReceiver.
        tabBadgeFilter.addAction(ByteStringDecoder.decode(byteArrayOf(), 138))
        // The receiver is registered with the local broadcast manager, so it receives only
        // broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabBadgeReceiver, tabBadgeFilter)
    }

    /**
     * Unregistering on ON_DESTROY matches the registration in onCreate. After this, badge
     * broadcasts no longer reach the receiver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log2.logInfo(
            oO0oOo00.o00O0oO(byteArrayOf(), 146),
            oO0oOo00.o00O0oO(byteArrayOf(), 2)
        )
        //1. 解订阅事件
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabBadgeReceiver)
    }

    companion object {
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 180)
        }
    }
}
