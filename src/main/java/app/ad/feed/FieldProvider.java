package app.ad.feed;

import java.util.Objects;

import app.data.page.cache.store.local.PageCache;
import oO00oO0o.oO0oOo00.oO0oOo00;
import strings.codec.StringDecoder;

public final class FieldProvider implements oO0oOo00<PageCache> {
    public final ClickTarget component;

    public FieldProvider(ClickTarget clickTarget) {
        this.component = clickTarget;
    }

    @Override
    public PageCache get() {
        PageCache cache = this.component.cache;
        Objects.requireNonNull(cache, StringDecoder.decode(new byte[]{}, 0));
        return cache;
    }
}
