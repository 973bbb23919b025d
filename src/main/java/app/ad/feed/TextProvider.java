package app.ad.feed;

import java.util.Objects;

import oO00oO0o.oO0oOo00.oO0oOo00;
import strings.codec.StringDecoder;

public final class TextProvider implements oO0oOo00<String> {
    public final ComponentHolder component;

    public TextProvider(ComponentHolder componentHolder) {
        this.component = componentHolder;
    }

    @Override
    public String get() {
        String myQuery = this.component.myQuery;
        Objects.requireNonNull(myQuery, StringDecoder.decode(new byte[]{}, 231));
        return myQuery;
    }
}
