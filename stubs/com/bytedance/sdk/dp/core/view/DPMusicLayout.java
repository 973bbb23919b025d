// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The turning music disc.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

public class DPMusicLayout extends android.widget.FrameLayout {
    public DPMusicLayout(Context context) {
        this(context, null);
    }

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView);
        turning = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
        turning.setDuration(4000L);
        turning.setRepeatCount(ValueAnimator.INFINITE);
    }

    private final ImageView iconView;
    private final ObjectAnimator turning;

    public ImageView getIconView() {
        return iconView;
    }

    /** Starts turning. */
    public void oO0oOo00() {
        if (!turning.isStarted()) {
            turning.start();
        }
    }

    /** Stops turning. */
    public void ooo0OoO() {
        turning.cancel();
        iconView.setRotation(0f);
    }
}
