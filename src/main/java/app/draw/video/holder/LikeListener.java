package app.draw.video.holder;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

/** The like button of a draw video: a tap turns the video's like over and reports the click. */
public class LikeListener implements DPLikeButton.OnLikeListener {
    public final DrawVideoHolder holder;

    public LikeListener(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLikeChanged(DPLikeButton button, boolean liked) {
        DrawVideoHolder.toggleLike(holder);
        DrawVideoHolder.reportLikeClick(holder, holder.item.liked);
    }
}
