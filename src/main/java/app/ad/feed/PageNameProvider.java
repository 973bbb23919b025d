package app.ad.feed;

import oO00oO0o.oO0oOo00.oO0oOo00;

public final class PageNameProvider implements oO0oOo00<FeedPageSource> {
    public final oO0oOo00<String> nameProvider;

    public PageNameProvider(oO0oOo00<String> provider) {
        this.nameProvider = provider;
    }

    @Override
    public FeedPageSource get() {
        return new FeedPageSource(this.nameProvider.get());
    }
}
