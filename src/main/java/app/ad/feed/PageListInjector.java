package app.ad.feed;

import android.content.Context;

import app.cpu.model.DefaultCpuFeedSource;
import app.cpu.model.PageSourceProvider;
import app.data.page.cache.store.local.PageCache;
import oO00oO0o.oO0oOo00.oO0oOo00;
import pagecache.PageCacheFactory;

public final class PageListInjector extends CleanPageFragment {
    public oO0oOo00<String> contextProvider;
    public oO0oOo00<PageId> pageCacheProvider;
    public oO0oOo00<DefaultCpuFeedSource> nameProvider;
    public oO0oOo00<Context> loaderProvider;
    public oO0oOo00<PageCache> pageIdProvider;
    public oO0oOo00<String> tagProvider;
    public oO0oOo00<PageCacheFactory> pageRefProvider;
    public oO0oOo00<NewsFeedListFragment.PageRef> listPageRefProvider;

    public PageListInjector(ComponentHolder componentHolder, PageModule videoFeedPageRouterModule, PageListInjector$Marker marker) {
        this.contextProvider = new ConfigStringProvider(componentHolder);
        this.loaderProvider = new ContextProvider(componentHolder);
        this.tagProvider = new TextProvider(componentHolder);
        oO0oOo00 sourceProvider = new PageSourceProvider(this.contextProvider, this.loaderProvider, this.tagProvider);
        // reading the static sentinel initialises the caching wrapper class
        Object uninitialized = OOo.oO0oOo00.oO0oOo00.ooo0OoO;
        this.nameProvider = !(sourceProvider instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(sourceProvider) : sourceProvider;
        this.pageCacheProvider = new PageIdProvider(this.contextProvider);
        oO0oOo00 pageProvider = new InjectedPageProvider(videoFeedPageRouterModule, this.pageCacheProvider);
        if (!(pageProvider instanceof OOo.oO0oOo00.oO0oOo00)) {
            pageProvider = new OOo.oO0oOo00.oO0oOo00(pageProvider);
        }
        this.pageRefProvider = pageProvider;
        this.pageIdProvider = new DownloadServiceHolder(componentHolder);
        oO0oOo00 loader = new PageLoaderProvider((oO0oOo00) this.nameProvider, this.pageRefProvider, this.pageIdProvider);
        this.listPageRefProvider = !(loader instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(loader) : loader;
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        fragment.pageRef = this.listPageRefProvider.get();
        fragment.pageCacheFactory = this.pageRefProvider.get();
    }
}
