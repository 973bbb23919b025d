/*
 * Passes a PageId through from the wrapped provider and returns the very object it receives; the
 * PageModule is only checked for null and plays no other part. Both injectors that use it wrap it
 * in DoubleCheck, so the upstream provider is queried once per injector.
 */
package app.ad.feed;

import java.util.Objects;

import strings.codec.ByteDecoder;
import javax.inject.Provider;

public final class InjectedPageProvider implements Provider<PageId> {
    public final PageModule module;
    public final Provider<PageId> pageProvider;

    public InjectedPageProvider(PageModule videoFeedPageRouterModule, Provider<PageId> provider) {
        this.module = videoFeedPageRouterModule;
        this.pageProvider = provider;
    }

    @Override
    public PageId get() {
        PageModule videoFeedPageRouterModule = this.module;
        // The PageId is fetched before the checks, so even a null module still costs one call to
        // the upstream provider.
        PageId videoFeedPageId = this.pageProvider.get();
        Objects.requireNonNull(videoFeedPageRouterModule);
        // A null PageId throws here rather than being returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFeedPageId, ByteDecoder.decode(new byte[]{}, 14));
        ByteDecoder.decode(new byte[]{}, 246);
        return videoFeedPageId;
    }
}
