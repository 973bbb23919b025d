/*
 * Creates a new FeedPageSource from the name supplied at call time; the injectors wrap it in
 * DoubleCheck, which makes it one per injector.
 */
package app.ad.feed;

import javax.inject.Provider;

public final class PageNameProvider implements Provider<FeedPageSource> {
    public final Provider<String> nameProvider;

    public PageNameProvider(Provider<String> provider) {
        this.nameProvider = provider;
    }

    @Override
    public FeedPageSource get() {
        return new FeedPageSource(this.nameProvider.get());
    }
}
