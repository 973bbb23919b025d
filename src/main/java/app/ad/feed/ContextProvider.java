package app.ad.feed;

import android.content.Context;

import java.util.Objects;

import strings.codec.ByteDecoder;
import oO00oO0o.oO0oOo00.oO0oOo00;

public final class ContextProvider implements oO0oOo00<Context> {
    public final ComponentHolder component;

    public ContextProvider(ComponentHolder componentHolder) {
        this.component = componentHolder;
    }

    @Override
    public Context get() {
        Context context = this.component.fragment.getContext();
        Objects.requireNonNull(context, ByteDecoder.decode(new byte[]{}, 30));
        return context;
    }
}
