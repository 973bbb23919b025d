// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The ad layout over a video.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPDrawAdCommLayout extends android.widget.FrameLayout {
    public DPDrawAdCommLayout(Context context) {
        this(context, null);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the layout. */
    public void ooO0oo() {
        setVisibility(View.VISIBLE);
    }
}
