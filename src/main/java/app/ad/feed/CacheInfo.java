/*
 * Exposes the url of a ClickTarget as a Provider<String>, reading the field afresh on every get()
 * and failing fast with NullPointerException when it is null.
 */
package app.ad.feed;

import java.util.Objects;

import javax.inject.Provider;
import strings.codec.StringDecoder;

public final class CacheInfo implements Provider<String> {
    public final ClickTarget component;

    public CacheInfo(ClickTarget clickTarget) {
        this.component = clickTarget;
    }

    @Override
    public String get() {
        String url = this.component.url;
        Objects.requireNonNull(url, StringDecoder.decode(new byte[]{}, 227));
        return url;
    }
}
