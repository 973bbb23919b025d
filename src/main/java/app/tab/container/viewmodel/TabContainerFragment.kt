/*
 * Shows a child fragment for one tab the first time the fragment becomes visible, and hands the
 * outcome to TabResultConsumer. Subclasses supply getTabId, and can make the tab bar visible at
 * inflation through shouldShowTabBar. One particular tab id is resolved at once on the main thread
 * through RouteFragment. Every other id is loaded in a coroutine through the activity-scoped
 * TabContainerViewModel. The binding must exist before onFirstVisible runs, because both
 * showTabBar and the consumer cast it to TabContainerBinding.
 */
package app.tab.container.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.fragment.ScenesBaseFragment
import app.crash.report.Logger
import app.model.Result2
import app.tab.container.binding.TabContainerBinding
import app.ui.fragment.host.RouteFragment
import kotlinx.coroutines.launch

abstract class TabContainerFragment : ScenesBaseFragment<ViewDataBinding>() {
    companion object {
        private val spid = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 181)
        const val INITIAL_INDEX = 0
    }

    abstract fun getTabId(): String
    open fun shouldShowTabBar(): Boolean = false

    /**
     * Scoped to the activity, so every tab container in the same activity gets one shared
     * instance; lazy delays requireActivity until first use, after the fragment is attached.
     */
    protected val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
        ).get(TabContainerViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return TabContainerBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Visibility is decided once, at inflation; GONE also removes the bar from layout.
            this.tabBar.visibility = if (shouldShowTabBar()) View.VISIBLE else View.GONE
        }
    }

    fun showTabBar() {
        // The cast assumes createBinding returned a TabContainerBinding; a subclass that overrides
        // createBinding with another binding type would throw ClassCastException here.
        val tabBarLayout = (binding as TabContainerBinding).tabBarLayout
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000oo0(byteArrayOf(), 185, tabBarLayout, 0)
    }

    /**
     * Fragment 第一次可见时回调
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        Logger.logInfo(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 183),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 246) + getTabId()
        )
        showTabBar()
        val tabSpec = viewModel
        val context = requireActivity()
        val tabId = getTabId()
        val consumer = TabResultConsumer<Fragment>(this)

        if (tabId == oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 128)) {
            val fragment = RouteFragment.getInstance().createFragment(
                0,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 36)
            )
            // Code 0 carries the fragment; code 1 carries only a message, which sends the consumer
            // into its error branch.
            val result = if (fragment != null) {
                Result2<Fragment>(
                    code = 0,
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168),
                    fragment
                )
            } else {
                Result2<Fragment>(
                    1,
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 226)
                )
            }
            consumer.accept(result)
        } else {
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled only when
            // the activity is destroyed, not when this fragment's view goes away.
            context.lifecycleScope.launch {
                val result = tabSpec.loadDataSync(context, tabId)
                consumer.accept(result)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
