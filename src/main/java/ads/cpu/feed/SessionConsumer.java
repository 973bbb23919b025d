/*
 * Receives the Boolean outcome passed back from the NewsActivity that FeedClickListener starts,
 * logs it, and tells the holder's current callback, when one is set, that the item connected.
 */
package ads.cpu.feed;

import app.data.LogTag;
import app.data.news.FeedItemCallback;
import app.log.LogUtils;
import app.model.Consumer;
import strings.codec.StringCipher;

import strings.codec.StringDecoder;

public final class SessionConsumer implements Consumer {
    public final FeedItemBinder.ItemHolder holder;

    public SessionConsumer(final FeedItemBinder.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(final Object o) {
        final FeedItemBinder.ItemHolder itemHolder = this.holder;
        // The value is appended to the log message, so a null Boolean prints as "null".
        final Boolean result = (Boolean)o;
        LogUtils.log(LogTag.DEFAULT, StringCipher.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 20) + result, null, 4, null);
        // onConnect runs whatever the Boolean is, false included.
        final FeedItemCallback callback = (FeedItemCallback)itemHolder.callbacks.getValue();
        if (callback != null) {
            callback.onConnect(itemHolder.context, itemHolder.sessionInfo);
        }
    }
}
