/*
 * Fragment that shows a pull-to-refresh news list for one StringPair passed in through its
 * arguments. newInstance writes that pair into the arguments bundle, and initData reads it back
 * and asks the fragment-scoped NewsSingleViewModel to load news for its id. Results come back
 * through the two LiveData observers registered in initObserver. The adapter is built lazily from
 * the activity-scoped SessionViewModel, whose key and lifecycle callbacks are shared by every
 * fragment that looks it up in the same activity.
 */
package app.news.single

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module.base.R as BaseR
import ads.splash.loader.SplashAdLoader
import app.module.base.data.model.news.NewsItem
import app.ui.session.StringPair
import app.module.base.mvvm.BaseViewModel
import app.base.mvvm.binding.BindingFragment
import app.module.feature.news.R
import app.module.feature.news.adapter.NewsClassLinker
import app.module.feature.news.adapter.NewsExtraItemHelper
import app.module.feature.news.bean.NewsExtraItem
import app.module.feature.news.databinding.ListViewHolder
import app.module.feature.news.ui.delegate.NewsExtraItemDelegate
import app.module.feature.news.ui.delegate.NewsLargeImageDelegate
import app.module.feature.news.ui.delegate.NewsSingleImageDelegate
import app.module.feature.news.ui.delegate.NewsTextDelegate
import app.module.feature.news.ui.delegate.NewsThreeImageDelegate
import app.module.feature.news.ui.delegate.NewsVideoDelegate
import app.module.feature.news.ui.home.shared.SessionViewModel
import app.module.feature.news.ui.home.shared.SessionViewModelFactory
import strings.codec.StringDecoder as StringCipher
import com.drakeet.multitype.ItemViewDelegate
import lib.recycler.widget.list.adapter.ItemAdapter
import strings.codec.StringDecoder
import lib.widget.decoration.LineDividerDecoration

class NewsSingleFragment :
    BindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Set in initData from the arguments and stays null when newInstance got a null pair, so
     * loadNews then receives a null id.
     */
    var newsData: StringPair? = null
    // Activity-scoped view model, looked up in the activity's ViewModelStore by its default key
    val sessionViewModel: SessionViewModel by lazy {
        val owner: ViewModelStoreOwner = requireActivity()
        val factory = SessionViewModelFactory()
        val store = owner.viewModelStore
        val canonicalName = SessionViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = SessionViewModel::class.java
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        // Same lookup rule as createViewModel, but it runs against the activity's store, so this
        // instance outlives the fragment and survives its recreation.
        var model = store.mMap[key]
        if (modelClass.isInstance(model)) {
            if ((factory as Any) is ViewModelProvider.OnRequeryFactory) {
                ((factory as Any) as ViewModelProvider.OnRequeryFactory).onRequery(model!!)
            }
        } else {
            model = factory.create(modelClass)
            store.mMap.put(key, model)
        }
        model as SessionViewModel
    }
    override fun getLayoutId(): Int {
        return R.layout.news_fragment_news_single
    }

    /**
     * Follows ViewModelProvider.get by hand. If the fragment's store already holds a
     * NewsSingleViewModel under the default key, that instance is reused and an OnRequeryFactory
     * gets onRequery. Otherwise the factory creates one and stores it under the key, so a
     * recreated fragment finds the same model.
     */
    override fun createViewModel(): BaseViewModel {
        val factory = NewsSingleViewModelFactory()
        val store = viewModelStore
        val canonicalName = NewsSingleViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = NewsSingleViewModel::class.java
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        var model = store.mMap[key]
        if (modelClass.isInstance(model)) {
            if ((factory as Any) is ViewModelProvider.OnRequeryFactory) {
                ((factory as Any) as ViewModelProvider.OnRequeryFactory).onRequery(model!!)
            }
        } else {
            model = factory.create(modelClass)
            store.mMap.put(key, model)
        }
        return model as NewsSingleViewModel
    }

    override fun initData() {
        newsData = arguments?.let { bundle ->
            bundle.getParcelable(StringCipher.decrypt(byteArrayOf(), 52))
        }
        (binding as ListViewHolder).swipeRefreshLayout.isRefreshing = true
        (viewModel as NewsSingleViewModel).loadNews(true, newsData?.id)
        if (!SplashAdLoader.getInstance().isAdReady(StringDecoder.decode(byteArrayOf(), 90))) {
            SplashAdLoader.getInstance().showSplashAd(StringCipher.decrypt(byteArrayOf(), 101))
        }
    }

    override fun initObserver() {
        (viewModel as NewsSingleViewModel).refreshResult.observe(viewLifecycleOwner, RefreshResultObserver(this))
        (viewModel as NewsSingleViewModel).loadMoreResult.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }
    override fun initView() {
        (binding as ListViewHolder).errorLayout.errorView.visibility = View.GONE
        val swipeRefreshLayout: SwipeRefreshLayout = (binding as ListViewHolder).swipeRefreshLayout
        // A one-element array, because setColorSchemeColors takes varargs.
        val colors = IntArray(1)
        val context = requireContext()
        val themeContext = requireContext()
        val colorPrimary = BaseR.attr.colorPrimary
        val value = TypedValue()
        // Passing true resolves references, so resourceId is the color resource the attribute
        // points to. It is 0 when the attribute holds a literal color rather than a reference,
        // which also selects the fallback below.
        themeContext.theme.resolveAttribute(colorPrimary, value, true)
        val resourceId = value.resourceId
        // Falls back to the bundled color when the theme does not define colorPrimary
        colors[0] = ContextCompat.getColor(
            context,
            if (resourceId == 0) BaseR.color.colorPrimary else resourceId
        )
        swipeRefreshLayout.setColorSchemeColors(*colors)
        (binding as ListViewHolder).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding as ListViewHolder).recyclerView.addItemDecoration(LineDividerDecoration(requireContext(), 1))
        (binding as ListViewHolder).swipeRefreshLayout.setOnRefreshListener(PullRefreshListener(this))
        (binding as ListViewHolder).swipeRefreshLayout.setOnLoadListener(HostHolder(this))
        (binding as ListViewHolder).errorLayout.errorView.setOnClickListener(RetryClickListener(this))
    }
    val adapter: ItemAdapter by lazy {
        val itemAdapter = ItemAdapter()
        // Only checks that the fragment is still attached
        requireActivity()
        // Every NewsItem delegate gets the same session key, so they share whatever state the key
        // ties them to.
        val key = sessionViewModel.key
        val clazz = NewsItem::class.java
        val delegates = arrayOf<ItemViewDelegate<NewsItem, *>>(
            NewsTextDelegate(key),
            NewsSingleImageDelegate(key),
            NewsThreeImageDelegate(key),
            NewsLargeImageDelegate(key),
            NewsVideoDelegate(key)
        )
        val classLinker = NewsClassLinker
        // One-to-many registration: each NewsItem is routed to one of the five delegates by
        // NewsClassLinker, instead of mapping the class to a single delegate.
        itemAdapter.register(clazz).to(*delegates).withKotlinClassLinker(classLinker)
        val activity = requireActivity()
        val lifecycleCallbacks = sessionViewModel.lifecycleCallbacks
        // NewsExtraItem rows get their own delegate. Its helper holds the session's lifecycle
        // callbacks together with the hosting activity.
        val helper = NewsExtraItemHelper(lifecycleCallbacks, activity)
        itemAdapter.register(NewsExtraItem::class, NewsExtraItemDelegate(activity, helper))
        itemAdapter
    }
    fun reloadData() {
        // The safe call skips onPause when the session has no callbacks set.
        sessionViewModel.lifecycleCallbacks?.onPause()
        (binding as ListViewHolder).errorLayout.errorView.visibility = View.GONE
        // Sets isRefreshing only when the layout is not already refreshing, so a pull that is
        // still in progress is not restarted.
        if (!(binding as ListViewHolder).swipeRefreshLayout.refreshing) {
            (binding as ListViewHolder).swipeRefreshLayout.isRefreshing = true
        }
        (viewModel as NewsSingleViewModel).loadNews(true, newsData?.id)
    }
    companion object {
        @JvmField
        val companion = this

        init {
            StringDecoder.decode(byteArrayOf(), 30)
        }

        fun newInstance(stringPair: StringPair?): NewsSingleFragment {
            val arguments = Bundle()
            // With a null pair the bundle stays empty, so initData later reads null and the load
            // runs with a null id.
            stringPair?.let {
                arguments.putParcelable(
                    StringCipher.decrypt(
                        byteArrayOf(),
                        52
                    ), it
                )
            }
            return NewsSingleFragment().apply {
                setArguments(arguments)
            }
        }
    }
}
