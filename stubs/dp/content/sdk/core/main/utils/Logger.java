// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.utils), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Logs through android.util.Log.
package dp.content.sdk.core.main.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
