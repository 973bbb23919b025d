package app.ad.feed;

import oO00oO0o.oO0oOo00.oO0oOo00;

public final class PageFactory implements oO0oOo00<PageState2> {

    public static final class Holder {
        public static final PageFactory INSTANCE = new PageFactory();
    }

    @Override
    public PageState2 get() {
        return new PageState2();
    }
}
