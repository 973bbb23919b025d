package app.ad.feed;

import app.data.page.cache.store.local.PageCache;
import oO00oO0o.oO0oOo00.oO0oOo00;
import pagecache.PageCacheFactory;

public final class PageListInjectorAlt extends InjectorBase {
    public oO0oOo00<String> nameProvider;
    public oO0oOo00<FeedPageSource> wrapperProvider;
    public oO0oOo00<PageId> pageIdProvider;
    public oO0oOo00<PageCache> fieldProvider;
    public oO0oOo00<PageCacheFactory> pageSourceProvider;
    public oO0oOo00<NewsFeedListFragment.PageRef> pageRefProvider;

    public PageListInjectorAlt(ClickTarget clickTarget, PageModule videoFeedPageRouterModule, PageListInjectorAlt$Marker marker) {
        this.nameProvider = new CacheInfo(clickTarget);
        oO0oOo00 pageNameProvider = new PageNameProvider(this.nameProvider);
        // reading the static sentinel initialises the caching wrapper class
        Object uninitialized = OOo.oO0oOo00.oO0oOo00.ooo0OoO;
        this.wrapperProvider = !(pageNameProvider instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(pageNameProvider) : pageNameProvider;
        this.pageIdProvider = new PageIdProvider(this.nameProvider);
        oO0oOo00 pageProvider = new InjectedPageProvider(videoFeedPageRouterModule, this.pageIdProvider);
        if (!(pageProvider instanceof OOo.oO0oOo00.oO0oOo00)) {
            pageProvider = new OOo.oO0oOo00.oO0oOo00(pageProvider);
        }
        this.pageSourceProvider = pageProvider;
        this.fieldProvider = new FieldProvider(clickTarget);
        oO0oOo00 loader = new PageLoaderProvider((oO0oOo00) this.wrapperProvider, this.pageSourceProvider, this.fieldProvider);
        this.pageRefProvider = !(loader instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(loader) : loader;
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        fragment.pageRef = this.pageRefProvider.get();
        fragment.pageCacheFactory = this.pageSourceProvider.get();
    }
}
