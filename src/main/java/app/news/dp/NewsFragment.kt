/*
 * Hosts the DP news widget. It reads a position from its arguments, shows the news container,
 * starts SDK initialization unless it has already succeeded, and watches the init result through a
 * NewsWidgetObserver bound to this fragment.
 */
package app.news.dp

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.binding.BindingFragment
import app.ui.screen.R.layout as NewsAdPicBinding
import app.news.dpsdk.DpSdkInitializer
import app.core.feature.news.databinding.NewsLayoutHolder
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

class NewsFragment : BindingFragment<NewsLayoutHolder, NewsConfig>() {
    
    /**
     * Exposed as a plain public field with no accessor.
     */
    @JvmField
    var position: Int = 0
    override fun getLayoutId() = NewsAdPicBinding.news_fragment_tt

    override fun initView() {}

    override fun initData() {
        // Keeps the current value, 0 by default, when arguments is null or lacks the key.
        position = arguments?.getInt(oO0oOo00.o00O0oO(byteArrayOf(), 101), this.position) ?: this.position
        // The string read here is discarded.
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 65), "")
        binding.newsContainer.visibility = View.VISIBLE
        // Start the DP SDK if it has not been initialized yet
        if (!(DpSdkInitializer.initResult.value ?: false)) {
            DpSdkInitializer.init(requireContext())
        }
    }

    override fun initObserver() {
        DpSdkInitializer.initResult.observe(viewLifecycleOwner, NewsWidgetObserver(this))
    }

    override fun createViewModel(): NewsConfig {
        // Scoped to this fragment, so the same NewsConfig survives configuration changes.
        return ViewModelProvider(this).get(NewsConfig::class.java)
    }

    companion object {
        /**
         * Runs once when the class loads; the decoded results are discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 23)
            StringDecoder.decode(byteArrayOf(), 42)
            oO0oOo00.o00O0oO(byteArrayOf(), 175)
        }
    }
}
