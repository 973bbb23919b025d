/*
 * Shared singleton consumer that casts each incoming object to AdResult and keeps nothing from it.
 */
package app.news.web;

import app.ad.model.AdResult;
import app.model.Consumer;

public final class EventConsumer implements Consumer {

    public static final EventConsumer INSTANCE = new EventConsumer();

    @Override
    public final void accept(Object obj) {
        // The result itself is not used.
        AdResult result = (AdResult) obj;
        int i = Analytics.initialIndex;
    }
}
