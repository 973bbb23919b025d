/*
 * Wires ComponentHolder fields and a PageModule into providers and injects the results into a
 * NewsFeedListFragment. One ConfigStringProvider string is shared by PageSourceProvider and
 * PageIdProvider, so the DefaultCpuFeedSource and the PageId start from the same value. The PageId
 * passes through InjectedPageProvider, and DownloadServiceHolder supplies the PageCache.
 * PageLoaderProvider then combines source, page and cache, and the source, page and loader
 * providers are each memoized with DoubleCheck.
 */
package app.ad.feed;

import android.content.Context;

import app.cpu.model.DefaultCpuFeedSource;
import app.cpu.model.PageSourceProvider;
import app.data.page.cache.store.local.PageCache;
import javax.inject.Provider;
import pagecache.PageCacheFactory;

public final class PageListInjector extends CleanPageFragment {
    public Provider<String> contextProvider;
    public Provider<PageId> pageCacheProvider;
    public Provider<DefaultCpuFeedSource> nameProvider;
    public Provider<Context> loaderProvider;
    public Provider<PageCache> pageIdProvider;
    public Provider<String> tagProvider;
    public Provider<PageCacheFactory> pageRefProvider;
    public Provider<NewsFeedListFragment.PageRef> listPageRefProvider;

    public PageListInjector(ComponentHolder componentHolder, PageModule videoFeedPageRouterModule, PageListInjector$Marker marker) {
        // Despite the field names, this field holds the schedulerLazy string, loaderProvider holds
        // the fragment Context and tagProvider holds the myQuery string.
        this.contextProvider = new ConfigStringProvider(componentHolder);
        this.loaderProvider = new ContextProvider(componentHolder);
        this.tagProvider = new TextProvider(componentHolder);
        Provider sourceProvider = new PageSourceProvider(this.contextProvider, this.loaderProvider, this.tagProvider);
        this.nameProvider = dagger.internal.DoubleCheck.provider(sourceProvider);
        this.pageCacheProvider = new PageIdProvider(this.contextProvider);
        // Memoized, so the PageId and the string behind it are resolved once per injector.
        Provider pageProvider = new InjectedPageProvider(videoFeedPageRouterModule, this.pageCacheProvider);
        pageProvider = dagger.internal.DoubleCheck.provider(pageProvider);
        this.pageRefProvider = pageProvider;
        this.pageIdProvider = new DownloadServiceHolder(componentHolder);
        // Created after its three inputs are assigned; any earlier, it would receive null fields.
        Provider loader = new PageLoaderProvider((Provider) this.nameProvider, this.pageRefProvider, this.pageIdProvider);
        this.listPageRefProvider = dagger.internal.DoubleCheck.provider(loader);
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        fragment.pageRef = this.listPageRefProvider.get();
        fragment.pageCacheFactory = this.pageRefProvider.get();
    }
}
