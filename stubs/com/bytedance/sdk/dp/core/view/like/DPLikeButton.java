// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view.like), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The like button; o0O0OOOo is whether it shows liked.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPLikeButton extends android.widget.FrameLayout {
    public DPLikeButton(Context context) {
        this(context, null);
    }

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        heart = new ImageView(context);
        addView(heart);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!o0O0OOOo);
            if (likeListener != null) {
                likeListener.onLikeChanged(this, o0O0OOOo);
            }
        });
    }

    /** Told when a tap turns the like on or off. */
    public interface OnLikeListener {
        void onLikeChanged(DPLikeButton button, boolean liked);
    }

    public boolean o0O0OOOo;
    private final ImageView heart;
    private OnLikeListener likeListener;

    public void setLiked(boolean liked) {
        o0O0OOOo = liked;
        heart.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.likeListener = listener;
    }

    /** Ends the like animation. */
    public void o00OOO() {
        heart.clearAnimation();
    }
}
