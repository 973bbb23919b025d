// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.base.view.like), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Runs the like hearts on its handler.
package dp.content.sdk.core.base.view.like;

import android.os.Handler;
import android.os.Looper;

public class LikeAnimController {
    public Handler handler = new Handler(Looper.getMainLooper());
}
