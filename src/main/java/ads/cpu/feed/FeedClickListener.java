/*
 * Click handler for a feed item: it opens NewsActivity with the holder's session URL and extras,
 * hands it a SessionConsumer for the later outcome, then tells the holder's callback, if one is
 * set, that the item started.
 */
package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import app.ui.session.SessionInfo;
import app.data.news.FeedItemCallback;

import news.NewsActivity;

public final class FeedClickListener implements View.OnClickListener {
    public final FeedItemBinder.ItemHolder holder;

    public FeedClickListener(final FeedItemBinder.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final NewsActivity.Companion companion = NewsActivity.Companion;
        final Context context = this.holder.context;
        final SessionInfo sessionInfo = this.holder.sessionInfo;
        final String url = sessionInfo.getUrl();
        final String extras = sessionInfo.getExtras();
        // Null URL or extras become empty strings so startActivity never receives null; the
        // SessionConsumer shares this same holder.
        companion.startActivity(context, url == null ? "" : url, extras != null ? extras : "", new SessionConsumer(this.holder));
        // The callbacks value may hold null, in which case onStart is skipped.
        final FeedItemCallback callback = (FeedItemCallback)this.holder.callbacks.getValue();
        if (callback != null) {
            callback.onStart(this.holder.context, this.holder.sessionInfo);
        }
    }
}
