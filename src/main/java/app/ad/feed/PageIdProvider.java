package app.ad.feed;

import oO00oO0o.oO0oOo00.oO0oOo00;

public final class PageIdProvider implements oO0oOo00<PageId> {
    public final oO0oOo00<String> nameProvider;

    public PageIdProvider(oO0oOo00<String> provider) {
        this.nameProvider = provider;
    }

    @Override
    public PageId get() {
        return new PageId(this.nameProvider.get());
    }
}
