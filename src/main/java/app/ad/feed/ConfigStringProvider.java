/*
 * Exposes the schedulerLazy string of a ComponentHolder as a Provider<String>; the field is read
 * on each get(), so it must be set before the first call.
 */
package app.ad.feed;

import java.util.Objects;

import javax.inject.Provider;
import strings.codec.StringDecoder;

public final class ConfigStringProvider implements Provider<String> {
    public final ComponentHolder component;

    public ConfigStringProvider(ComponentHolder componentHolder) {
        this.component = componentHolder;
    }

    @Override
    public String get() {
        String schedulerLazy = this.component.schedulerLazy;
        // A null value throws NullPointerException here, before PageSourceProvider or
        // PageIdProvider can receive it.
        Objects.requireNonNull(schedulerLazy, StringDecoder.decode(new byte[]{}, 63));
        return schedulerLazy;
    }
}
