/*
 * Builds a small provider graph from a ClickTarget and an AdPlaceholder and uses it to fill a
 * NewsFeedListFragment's pageRef and pageCacheFactory. The ClickTarget's url feeds a memoized
 * FeedPageSource. The AdPlaceholder together with the shared PageFactory feeds a memoized
 * PageCacheFactory. Both of these, plus the ClickTarget's PageCache, go into a memoized
 * PageLoaderProvider.
 */
package app.ad.feed;

import app.data.page.cache.store.local.PageCache;
import javax.inject.Provider;
import pagecache.PageCacheFactory;

public final class PageInjector extends Injector {
    public Provider<String> nameProvider;
    public Provider<NewsFeedListFragment.PageRef> loaderProvider;
    public Provider<FeedPageSource> wrapperProvider;
    public Provider<PageCache> fieldProvider;
    public Provider<PageCacheFactory> pageSourceProvider;

    public PageInjector(ClickTarget clickTarget, AdPlaceholder adPlaceholder, PageInjector$Marker marker) {
        this.nameProvider = new CacheInfo(clickTarget);
        Provider pageNameProvider = new PageNameProvider(this.nameProvider);
        // DoubleCheck keeps the first result, so the url is turned into a FeedPageSource only once
        // per injector.
        this.wrapperProvider = dagger.internal.DoubleCheck.provider(pageNameProvider);
        PageFactory pageFactory = PageFactory.Holder.INSTANCE;
        Provider selectionProvider = new SelectionFragment(adPlaceholder, pageFactory);
        selectionProvider = dagger.internal.DoubleCheck.provider(selectionProvider);
        this.pageSourceProvider = selectionProvider;
        this.fieldProvider = new FieldProvider(clickTarget);
        // Must come after the three providers it takes have been assigned, or it would capture
        // null fields.
        Provider loader = new PageLoaderProvider((Provider) this.wrapperProvider, this.pageSourceProvider, this.fieldProvider);
        this.loaderProvider = dagger.internal.DoubleCheck.provider(loader);
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        // Both values come from memoized providers, so every fragment subscribed through this
        // injector gets the same instances.
        fragment.pageRef = this.loaderProvider.get();
        fragment.pageCacheFactory = this.pageSourceProvider.get();
    }
}
