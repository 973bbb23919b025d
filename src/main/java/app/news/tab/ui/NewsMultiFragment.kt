/*
 * Hosts a tabbed news screen. initData copies a channel id and list id from the fragment arguments
 * into the view model, attaches a ChannelSessionManager entry and starts loading tabs through
 * LoadTabsTask. TabDataObserver watches tabData, and NewsPagerAdapter builds one
 * NewsSingleFragment per ListItem. The channel session is told about this fragment's onResume and
 * onDestroyView.
 */
package app.news.tab.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.mvvm.ApiViewModel
import app.base.mvvm.binding.BindingFragment
import app.log3.TaggedLogger.Companion.info
import app.news.single.NewsSingleFragment
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringHelper
import app.ui.fragment.host.EventNames
import app.ui.fragment.host.ListItem
import app.ui.fragment.host.store.ChannelSessionManager
import app.ui.screen.R
import app.ui.screen.binding.NewsFragmentBinding
import com.google.android.material.tabs.TabLayout
import oOOO0O0.OooO0oO.oO0oOo00

class NewsMultiFragment : BindingFragment<NewsFragmentBinding, AdBaseLoader>() {

    companion object {}

    /**
     * Lazy, so childFragmentManager is only read on the first getAdapter call; reading it before
     * the fragment is attached throws.
     */
    private val adapter: Lazy<NewsPagerAdapter> = lazy { NewsPagerAdapter(childFragmentManager) }

    override fun getLayoutId() = R.layout.news_fragment_news_multi
    override fun createViewModel(): AdBaseLoader =
        ViewModelProvider(this, ViewModelFactory()).get(AdBaseLoader::class.java)

    override fun initData() {
        // Missing arguments fall back to an empty channel id and list id 0, so the view model
        // never receives null.
        val channelId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 24), "") ?: ""
        val listId = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 149)) ?: 0

        viewModel.listId = listId
        viewModel.channelId = channelId

        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 36, builder, channelId)
        EventNames.info(
            StringDecoder.decode(byteArrayOf(), 173),
            builder.append(oO0oOo00.o00O0oO(byteArrayOf(), 17)).append(listId).toString()
        )

        // getEntry may return null; every later ?. call then skips the session's lifecycle
        // callbacks.
        viewModel.channelSession = ChannelSessionManager.getInstance().getEntry(channelId)
        viewModel.channelSession?.onCreate()

        loadData()
    }

    override fun initObserver() {
        viewModel.tabData.observe(viewLifecycleOwner, TabDataObserver(this))
    }

    override fun initView() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        val tabSelectedListener = TabSelectedListener(viewPager)
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // setupWithViewPager takes the tab titles and count from the pager's adapter, and the
        // listener added above moves the pager when a tab is picked.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.layoutError.errorView.setOnClickListener(TabClickListener(this))
    }

    fun loadData() {
        EventNames.info(
            oO0oOo00.o00O0oO(byteArrayOf(), 156),
            oO0oOo00.o00O0oO(byteArrayOf(), 250) + this
        )
        // The loading view is shown and the error view hidden before each load, so a retry starts
        // from a clean state.
        binding.loadingView.visibility = View.VISIBLE
        binding.layoutError.errorView.visibility = View.GONE
        viewModel.launch(LoadTabsTask(viewModel, null))
    }

    fun getAdapter(): NewsPagerAdapter = adapter.value

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.channelSession?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.channelSession?.onResume()
    }

    class NewsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        @JvmField var items: List<ListItem>? = null
        /**
         * Returning 0 while items is null keeps the pager from calling getItem before data
         * arrives.
         */
        override fun getCount(): Int = items?.size ?: 0
        override fun getItem(position: Int): Fragment {
            // position is always below getCount, so with 3 items it ranges from 0 to 2.
            val item = if (items == null) null else items?.get(position)
            return NewsSingleFragment.newInstance(item)
        }
    }

    class TabSelectedListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        /**
         * A null tab is ignored; otherwise the tab's index becomes the pager's current page.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                viewPager.setCurrentItem(position)
            }
        }
    }
}
