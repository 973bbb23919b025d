/*
 * Fills a NewsFeedListFragment's pageRef and pageCacheFactory from a ClickTarget and a PageModule.
 * The ClickTarget's url is the single name behind both the FeedPageSource and the PageId, and the
 * PageId is passed through InjectedPageProvider. The ClickTarget's PageCache completes the inputs
 * to PageLoaderProvider. The source, page and loader providers are memoized, so all fragments
 * subscribed through one injector share the same instances.
 */
package app.ad.feed;

import app.data.page.cache.store.local.PageCache;
import javax.inject.Provider;
import pagecache.PageCacheFactory;

public final class PageListInjectorAlt extends InjectorBase {
    public Provider<String> nameProvider;
    public Provider<FeedPageSource> wrapperProvider;
    public Provider<PageId> pageIdProvider;
    public Provider<PageCache> fieldProvider;
    public Provider<PageCacheFactory> pageSourceProvider;
    public Provider<NewsFeedListFragment.PageRef> pageRefProvider;

    public PageListInjectorAlt(ClickTarget clickTarget, PageModule videoFeedPageRouterModule, PageListInjectorAlt$Marker marker) {
        this.nameProvider = new CacheInfo(clickTarget);
        Provider pageNameProvider = new PageNameProvider(this.nameProvider);
        this.wrapperProvider = dagger.internal.DoubleCheck.provider(pageNameProvider);
        this.pageIdProvider = new PageIdProvider(this.nameProvider);
        Provider pageProvider = new InjectedPageProvider(videoFeedPageRouterModule, this.pageIdProvider);
        pageProvider = dagger.internal.DoubleCheck.provider(pageProvider);
        this.pageSourceProvider = pageProvider;
        this.fieldProvider = new FieldProvider(clickTarget);
        // Built after its inputs so that none of them is null when captured.
        Provider loader = new PageLoaderProvider((Provider) this.wrapperProvider, this.pageSourceProvider, this.fieldProvider);
        this.pageRefProvider = dagger.internal.DoubleCheck.provider(loader);
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        fragment.pageRef = this.pageRefProvider.get();
        fragment.pageCacheFactory = this.pageSourceProvider.get();
    }
}
