package app.ad.feed;

import java.util.Objects;

import strings.codec.ByteDecoder;
import oO00oO0o.oO0oOo00.oO0oOo00;

public final class InjectedPageProvider implements oO0oOo00<PageId> {
    public final PageModule module;
    public final oO0oOo00<PageId> pageProvider;

    public InjectedPageProvider(PageModule videoFeedPageRouterModule, oO0oOo00<PageId> provider) {
        this.module = videoFeedPageRouterModule;
        this.pageProvider = provider;
    }

    @Override
    public PageId get() {
        PageModule videoFeedPageRouterModule = this.module;
        PageId videoFeedPageId = this.pageProvider.get();
        Objects.requireNonNull(videoFeedPageRouterModule);
        o00000oO.oOo0oooo.o00OOO.o00oO0o.o00ooO00(videoFeedPageId, ByteDecoder.decode(new byte[]{}, 14));
        ByteDecoder.decode(new byte[]{}, 246);
        return videoFeedPageId;
    }
}
