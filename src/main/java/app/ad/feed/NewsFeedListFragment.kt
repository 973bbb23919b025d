/*
 * Shows a scrolling list of feed items inside a swipe-to-refresh layout and hands clicks to a
 * listener or to the default route. When no page cache factory was supplied from outside, onCreate
 * builds the view model factory and page cache by hand from memoized providers. onFirstVisible
 * then wires the multi-type adapter, the divider, the load-more scrolling and the LiveData
 * observers before starting a forced reload. The shared page cache is loaded on first view, saved
 * before each click is handled and reset when the view is destroyed.
 */
package app.ad.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.news.env.AppInfo
import app.startup.tasks.ConfigTags
import app.feed.adapter.FeedAdAdapter
import app.feed.adapter.FeedAdapter
import app.ad.news.feed.list.binder.FeedClassLinker
import app.feed.adapter.FeedImagesAdapter
import app.feed.adapter.ImageFeedAdapter
import app.feed.adapter.VideoFeedAdapter
import app.ad.news.feed.list.databinding.NewsFeedListBinding
import app.ui.navigation.RouteNavigator
import app.base.core.kit.ui.adapter.MultiTypeAdapter
import app.base.core.kit.ui.fragment.ActivityProvider
import app.base.core.kit.ui.fragment.ClickTarget
import app.base.fragment.ScenesBaseFragment
import app.base.core.kit.util.theme.ColorUtils
import strings.codec.StringDecoder
import app.lib.di.internal.support.checks.BuilderChecks
import app.page.event.binder.feed.FeedEventHandler
import app.page.event.model.PageEvent
import dagger.internal.DoubleCheck
import io.reactivex.rxkotlin.subscribeBy
import pagecache.PageCacheFactory

/**
 * 资讯列表
 */
class NewsFeedListFragment : ScenesBaseFragment<ViewDataBinding>(), ItemClickListener {

    /**
     * Created lazily through feedViewModelFactory, so it must not be read before onCreate has set
     * that factory, or the lateinit access throws.
     */
    val viewModel: DrawItemHolder by lazy {
        ViewModelProvider(this, feedViewModelFactory).get(
            DrawItemHolder::class.java
        )
    }
    lateinit var feedViewModelFactory: FeedViewModelFactory

    /**
     * Whether this is already set decides everything in onCreate: when it is set, all of the
     * manual wiring is skipped, so feedViewModelFactory must then be supplied as well.
     */
    lateinit var pageCacheFactory: PageCacheFactory
    /**
     * When this is null or its call throws, onItemClick uses RouteNavigator instead.
     */
    var itemClickListener: ItemClickListener? = null


    /**
     * Later code casts binding to NewsFeedListBinding, so this must stay the inflated type.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NewsFeedListBinding.inflate(
            inflater, container, false
        )
    }

    override fun initLayout() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::pageCacheFactory.isInitialized) {
            val feedModule: AppFeedModule =
                AppFeedModule("", ClickTarget(requireActivity()))
            BuilderChecks.checkRequirement(feedModule, AppFeedModule::class.java)
            val pageCacheModule = PageCacheModule()
            // DoubleCheck.provider memoizes, so every get() returns one shared instance.
            val adSettingsProvider = DoubleCheck.provider(
                AdSettingsProvider(AppFeedModuleProvider(feedModule))
            )
            val pageCacheProvider = DoubleCheck.provider(
                PageCacheFactoryProvider(
                    pageCacheModule,
                    PageCacheStoreProvider.InstanceHolder.INSTANCE
                )
            )
            val activityProviderFactory = ActivityProviderFactory(feedModule)
            this.feedViewModelFactory = DoubleCheck.provider(
                FeedViewModelFactoryProvider(
                    adSettingsProvider,
                    pageCacheProvider,
                    activityProviderFactory
                )
            ).get()
            // This comes from the same memoized provider that the view model factory received, so
            // the fragment and the view model use one cache instance.
            this.pageCacheFactory = pageCacheProvider.get()
            val firstTag = ConfigTags.instance.firstTag
            // Undo the XOR chain, last byte first
            firstTag.value = StringDecoder.decode(byteArrayOf(), 16)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tracker = AdEventTracker
        val eventPool = AdEventTracker.eventPool
        // No new report while five or more entries are pooled
        val poolFull = synchronized(eventPool) { eventPool.size >= 5 }
        if (!poolFull) {
            val appInfo = AppInfo
            val appId = appInfo.appId()
            val channel = appInfo.channel()
            val versionName = appInfo.versionName()
            // The report runs on the IO scheduler and its results and errors are ignored; the
            // subscription is not kept or disposed.
            val request = tracker.api()
                .report(appId.toString(), channel, tracker.userId(), tracker.token(), versionName)
                .subscribeOn(RxSchedulers.IO)
            request.subscribeBy(onError = {}, onNext = {})
        }
        // Runs whether or not a report was sent.
        pageCacheFactory.reset("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val firstTag = ConfigTags.instance.firstTag
        // Undo the XOR chain, last byte first
        firstTag.setValue(StringDecoder.decode(byteArrayOf(), 199))
        // A new adapter is built each time this runs, and every registration below targets it.
        val adapter = MultiTypeAdapter()

        val swipeRefresh = (binding as NewsFeedListBinding).swipeRefresh
        swipeRefresh.setOnRefreshListener(FeedRefreshListener(this))
        // A one-element array, spread as varargs, gives the spinner a single colour.
        val intArray = IntArray(1)
        val color = ColorUtils.getColor(
                swipeRefresh.context
        )
        intArray[0] = color
        swipeRefresh.setColorSchemeColors(
                *intArray
        )

        val itemClickListener = ItemClickListenerImpl(this)
        adapter.register(
                PageEvent::class, FeedEventHandler(
                this,
                CoroutineDispatchers(this)
        )
        )

        val classLinker = FeedClassLinker()

        // All five item adapters share one click listener; classLinker chooses among them for each
        // BaseItem.
        adapter.register(BaseItem::class.java).to(
                FeedAdapter(itemClickListener),
                FeedImagesAdapter(itemClickListener),
                VideoFeedAdapter(itemClickListener),
                ImageFeedAdapter(itemClickListener),
                FeedAdAdapter(itemClickListener)
        ).withKotlinClassLinker(classLinker)

        val recyclerView = (binding as NewsFeedListBinding).recycler
        val layoutManager = LinearLayoutManager(this.requireContext())
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        // 1 is DividerItemDecoration.VERTICAL, which places a divider between rows.
        val dividerItemDecoration = DividerItemDecoration(
                this.requireContext(
                ), 1
        )
        // A fully opaque ARGB colour literal.
        dividerItemDecoration.setDrawable(
                DividerItem(
                        0xFFF2F2F2.toInt()
                )
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Receives the adapter so that it can act on the list while scrolling.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView, this, adapter))
        // Both observers follow the fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.itemsRelay.observe(
                this,
                PageObserver(
                        this,
                        adapter
                )
        )
        viewModel.pendingPage.observe(this, ResumeObserver(this))
        // The cache is loaded before the reload that may read it.
        pageCacheFactory.load("");
        // reload(true) runs in either branch: when anything in the try block throws, including
        // reload itself, the catch calls it once more.
        try {
            (binding as NewsFeedListBinding).swipeRefresh.isRefreshing =
                    true
            viewModel.reload(true);
        } catch (e: Exception) {
            viewModel.reload(true);
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a page left pending while the fragment was in the background is
        // requested here; pendingPage is observed by ResumeObserver.
        viewModel.loadPendingPage()
    }

    override fun onItemClick(
        baseItem: BaseItem,
        view: View
    ) {
        // The cache is saved before either the listener or the route takes over.
        pageCacheFactory.save()
        val listener = this.itemClickListener
        if (listener != null) {
            try {
                listener.onItemClick(baseItem, view)
                // A successful listener call ends the handling, so the default route is skipped.
                return
            } catch (e: Exception) {
                // A failing listener falls back to the default route below
            }
        }
        RouteNavigator.navigate(requireActivity(), baseItem)

    }

    /**
     * Ignores modelClass and always builds DrawItemHolder, so the unchecked cast holds only when
     * DrawItemHolder is the class requested, as viewModel does.
     */
    class FeedViewModelFactory(
            val adSettings: AdEventTracker.AdSettings,
            val pageCacheFactory: PageCacheFactory,
            val activityProvider: ActivityProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
                modelClass: Class<T>
        ): T {
            return DrawItemHolder(
                    this.adSettings,
                    this.pageCacheFactory,
                    this.activityProvider
            ) as T
        }
    }

    companion object {
        /**
         * Runs once, when the companion is initialized; the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 9)
        }
    }
}
