// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.view.like), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The layer the like hearts play on.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import dp.content.sdk.core.base.view.like.LikeAnimController;

public class DPLikeAnimLayout extends android.widget.FrameLayout {
    public DPLikeAnimLayout(Context context) {
        this(context, null);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener of the like layer. */
    public interface o00OOO {
    }

    public LikeAnimController o0O0OOOo = new LikeAnimController();
    private boolean canShowLikeAnim = true;
    private o00OOO listener;

    public void setCanShowLikeAnim(boolean canShow) {
        this.canShowLikeAnim = canShow;
    }

    public void setListener(o00OOO listener) {
        this.listener = listener;
    }
}
