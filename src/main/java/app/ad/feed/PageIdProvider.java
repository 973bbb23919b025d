/*
 * Builds a new PageId from the current name on every get(); nothing is cached, so each call
 * queries the name provider again.
 */
package app.ad.feed;

import javax.inject.Provider;

public final class PageIdProvider implements Provider<PageId> {
    public final Provider<String> nameProvider;

    public PageIdProvider(Provider<String> provider) {
        this.nameProvider = provider;
    }

    @Override
    public PageId get() {
        return new PageId(this.nameProvider.get());
    }
}
