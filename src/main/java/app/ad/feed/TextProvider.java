/*
 * Reads the myQuery string from a ComponentHolder on each get() and throws NullPointerException if
 * it is null; PageListInjector feeds it to PageSourceProvider.
 */
package app.ad.feed;

import java.util.Objects;

import javax.inject.Provider;
import strings.codec.StringDecoder;

public final class TextProvider implements Provider<String> {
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
