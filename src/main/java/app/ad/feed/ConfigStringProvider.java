package app.ad.feed;

import java.util.Objects;

import oO00oO0o.oO0oOo00.oO0oOo00;
import strings.codec.StringDecoder;

public final class ConfigStringProvider implements oO0oOo00<String> {
    public final ComponentHolder component;

    public ConfigStringProvider(ComponentHolder componentHolder) {
        this.component = componentHolder;
    }

    @Override
    public String get() {
        String schedulerLazy = this.component.schedulerLazy;
        Objects.requireNonNull(schedulerLazy, StringDecoder.decode(new byte[]{}, 63));
        return schedulerLazy;
    }
}
