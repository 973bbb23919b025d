package app.draw.video.holder;

import android.view.View;

import dp.content.sdk.core.main.model.Feed;

/** The author's name on a draw video: opens the author's page. */
public class AuthorNameClickListener implements View.OnClickListener {
    public final DrawVideoHolder holder;
    public final Feed feed;

    public AuthorNameClickListener(DrawVideoHolder holder, Feed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        DrawVideoHolder.openAuthorPage(holder, v, feed);
    }
}
