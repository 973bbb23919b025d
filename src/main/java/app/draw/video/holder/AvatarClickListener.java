package app.draw.video.holder;

import android.view.View;

import dp.content.sdk.core.main.model.Feed;

/** The author's avatar on a draw video: opens the author's page. */
public class AvatarClickListener implements View.OnClickListener {
    public final DrawVideoHolder holder;
    public final Feed feed;

    public AvatarClickListener(DrawVideoHolder holder, Feed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        DrawVideoHolder.openAuthorPage(holder, v, feed);
    }
}
