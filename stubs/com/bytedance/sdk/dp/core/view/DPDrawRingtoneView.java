// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The ringtone title.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawRingtoneView extends android.widget.FrameLayout {
    public DPDrawRingtoneView(Context context) {
        this(context, null);
    }

    public DPDrawRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title);
    }

    private final TextView title;

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTextSize(float size) {
        title.setTextSize(size);
    }
}
