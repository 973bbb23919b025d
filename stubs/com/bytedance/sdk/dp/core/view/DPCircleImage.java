// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The round avatar image.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;

public class DPCircleImage extends android.widget.ImageView {
    public DPCircleImage(Context context) {
        this(context, null);
    }

    public DPCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
