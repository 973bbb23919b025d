/*
 * Hosts a news page that reads its index and tag from its arguments, shows a loading view and
 * observes the RouteRegistry route holder through a TabLoadObserver. The view model is scoped to
 * the activity, so NewsFragments there share one NewsScreen. Any pendingFragment is removed when
 * the view is destroyed.
 */
package app.ui.screen.news

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.ApiViewModel
import app.base.mvvm.binding.BindingFragment
import app.news.binding.NewsBinding
import app.news.util.Loggers
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import app.ui.fragment.host.RouteRegistry
import app.ui.screen.R

class NewsFragment : BindingFragment<NewsBinding, ApiViewModel>() {
    @JvmField var position = 0
    @JvmField var sourceTag: String = ""
    @JvmField var pendingFragment: Fragment? = null

    override fun getLayoutId() = R.layout.news_fragment_container

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(requireActivity())[NewsScreen::class.java]
    }

    override fun initData() {
        // Missing arguments fall back to index 0 and an empty tag.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 190), 0) ?: 0
        sourceTag = arguments?.getString(StringDecoder.decode(byteArrayOf(), 58), "") ?: ""
    }

    override fun initView() {
        (binding as NewsBinding).loadingView.visibility = View.VISIBLE
    }

    override fun initObserver() {
        RouteRegistry.getInstance().routeHolder
            .observe(viewLifecycleOwner, TabLoadObserver(this))
    }

    fun removePendingFragment() {
        pendingFragment?.let { fragment ->
            val fragmentManager = childFragmentManager
            Loggers.fragmentLogger.log(
                StringDecoder.decode(byteArrayOf(), 240),
                TextDecoder.decode(byteArrayOf(), 95) + fragment
            )
            val transaction = fragmentManager.beginTransaction()
            // Removal is skipped when the fragment isn't attached, and commitNow applies it at
            // once instead of queueing it.
            if (fragment.isAdded) {
                transaction.remove(fragment)
                transaction.commitNow()
            }
        }
        // Cleared even when nothing was removed, so a second call does nothing.
        pendingFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removePendingFragment()
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 134)
            StringDecoder.decode(byteArrayOf(), 29)
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }
}
