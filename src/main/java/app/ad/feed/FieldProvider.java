/*
 * Hands out the PageCache stored on a ClickTarget as a Provider without caching it, so each get()
 * rereads the field.
 */
package app.ad.feed;

import java.util.Objects;

import app.data.page.cache.store.local.PageCache;
import javax.inject.Provider;
import strings.codec.StringDecoder;

public final class FieldProvider implements Provider<PageCache> {
    public final ClickTarget component;

    public FieldProvider(ClickTarget clickTarget) {
        this.component = clickTarget;
    }

    @Override
    public PageCache get() {
        PageCache cache = this.component.cache;
        // A missing cache fails here with NullPointerException, before PageLoaderProvider receives
        // it.
        Objects.requireNonNull(cache, StringDecoder.decode(new byte[]{}, 0));
        return cache;
    }
}
