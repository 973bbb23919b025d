package app.draw.video.holder;

import dp.content.sdk.core.main.model.Feed;

/** The author's avatar on a draw video: opens the author's page, as the author's name does. */
public class AvatarClickListener extends AuthorNameClickListener {

    public AvatarClickListener(DrawVideoHolder holder, Feed feed) {
        super(holder, feed);
    }
}
