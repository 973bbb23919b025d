/*
 * Supplies the Context of the fragment held by a ComponentHolder, fetched anew on every get() so
 * it reflects the fragment's state at call time.
 */
package app.ad.feed;

import android.content.Context;

import java.util.Objects;

import strings.codec.ByteDecoder;
import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    public final ComponentHolder component;

    public ContextProvider(ComponentHolder componentHolder) {
        this.component = componentHolder;
    }

    @Override
    public Context get() {
        Context context = this.component.fragment.getContext();
        // If the fragment has no Context at that moment, this throws NullPointerException instead
        // of returning null.
        Objects.requireNonNull(context, ByteDecoder.decode(new byte[]{}, 30));
        return context;
    }
}
