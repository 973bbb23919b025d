package app.draw.video.holder;

import android.view.View;

import dp.content.sdk.core.main.model.Feed;

/** The error page of a draw video: a tap hides it and plays the feed's video again. */
public class RetryListener implements View.OnClickListener {
    public final DrawVideoHolder holder;
    public final Feed feed;

    public RetryListener(DrawVideoHolder holder, Feed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        holder.errorRetryCount = 0;
        if (feed.videoModel != null) {
            holder.playerView.setUrl(feed.videoModel);
        } else {
            holder.playerView.setUrl(feed.video);
        }
        holder.startPlay();
    }
}
