// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.utils), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The SDK's application context (set by DPSdk.init) and its reward-task listeners.
package dp.content.sdk.core.main.utils;

import android.content.Context;

import com.bytedance.sdk.dp.IDPLuckListener;

public final class SdkGlobal {
    public static Context context;
    public static IDPLuckListener luckListener;
    public static IDPLuckListener defaultLuckListener;

    private SdkGlobal() {
    }
}
