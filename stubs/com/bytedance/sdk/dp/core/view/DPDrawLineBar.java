// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The loading line under a video; its line (o00oO0o) fades in (oO0oO0oO) and out (o0O0OOOo) and runs (oo00OO0, updated by oOo0oooo).
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public class DPDrawLineBar extends android.widget.FrameLayout {
    public DPDrawLineBar(Context context) {
        this(context, null);
    }

    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        o00oO0o = new View(context);
        o00oO0o.setBackgroundColor(Color.WHITE);
        addView(o00oO0o, new LayoutParams(LayoutParams.MATCH_PARENT, 2));
    }

    public final View o00oO0o;
    public ValueAnimator oo00OO0;
    public ObjectAnimator oO0oO0oO;
    public ObjectAnimator o0O0OOOo;
    public final ValueAnimator.AnimatorUpdateListener oOo0oooo = animation -> {
        float fraction = (Integer) animation.getAnimatedValue() / 200f;
        getChildAt(0).setScaleX(fraction);
    };

    /** Stops the loading line and hides it. */
    public void o00OOO() {
        if (oo00OO0 != null) {
            oo00OO0.cancel();
        }
        if (oO0oO0oO != null) {
            oO0oO0oO.cancel();
        }
        setVisibility(View.GONE);
    }

    /** Puts the line back to its start. */
    public void ooo0OoO() {
        o00oO0o.setAlpha(0f);
        o00oO0o.setScaleX(0f);
    }
}
