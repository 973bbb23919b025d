// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The video cover image.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;

public class DPDrawCoverView extends android.widget.ImageView {
    public DPDrawCoverView(Context context) {
        this(context, null);
    }

    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fits the cover to a video of this size. */
    public void oO0oOo00(int width, int height) {
        setScaleType(width > height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }
}
