/*
 * Stateless provider whose shared instance lives in Holder and is created when Holder is first
 * accessed; each get() returns a new PageState2.
 */
package app.ad.feed;

import javax.inject.Provider;

public final class PageFactory implements Provider<PageState2> {

    public static final class Holder {
        public static final PageFactory INSTANCE = new PageFactory();
    }

    @Override
    public PageState2 get() {
        return new PageState2();
    }
}
