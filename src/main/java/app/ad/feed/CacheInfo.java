package app.ad.feed;

import java.util.Objects;

import oO00oO0o.oO0oOo00.oO0oOo00;
import strings.codec.StringDecoder;

public final class CacheInfo implements oO0oOo00<String> {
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
