package app.ad.feed;

import app.data.page.cache.store.local.PageCache;
import oO00oO0o.oO0oOo00.oO0oOo00;
import pagecache.PageCacheFactory;

public final class PageInjector extends Injector {
    public oO0oOo00<String> nameProvider;
    public oO0oOo00<NewsFeedListFragment.PageRef> loaderProvider;
    public oO0oOo00<FeedPageSource> wrapperProvider;
    public oO0oOo00<PageCache> fieldProvider;
    public oO0oOo00<PageCacheFactory> pageSourceProvider;

    public PageInjector(ClickTarget clickTarget, AdPlaceholder adPlaceholder, PageInjector$Marker marker) {
        this.nameProvider = new CacheInfo(clickTarget);
        oO0oOo00 pageNameProvider = new PageNameProvider(this.nameProvider);
        // reading the static sentinel initialises the caching wrapper class
        Object uninitialized = OOo.oO0oOo00.oO0oOo00.ooo0OoO;
        this.wrapperProvider = !(pageNameProvider instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(pageNameProvider) : pageNameProvider;
        PageFactory pageFactory = PageFactory.Holder.INSTANCE;
        oO0oOo00 selectionProvider = new SelectionFragment(adPlaceholder, pageFactory);
        if (!(selectionProvider instanceof OOo.oO0oOo00.oO0oOo00)) {
            selectionProvider = new OOo.oO0oOo00.oO0oOo00(selectionProvider);
        }
        this.pageSourceProvider = selectionProvider;
        this.fieldProvider = new FieldProvider(clickTarget);
        oO0oOo00 loader = new PageLoaderProvider((oO0oOo00) this.wrapperProvider, this.pageSourceProvider, this.fieldProvider);
        this.loaderProvider = !(loader instanceof OOo.oO0oOo00.oO0oOo00) ? new OOo.oO0oOo00.oO0oOo00(loader) : loader;
    }

    @Override
    public void subscribe(NewsFeedListFragment fragment) {
        fragment.pageRef = this.loaderProvider.get();
        fragment.pageCacheFactory = this.pageSourceProvider.get();
    }
}
