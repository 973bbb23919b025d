// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.net), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The draw feed's server calls; there is no server here, so actions are only logged.
package dp.content.sdk.core.main.net;

import android.util.Log;

public final class DrawApi {
    /** Told whether a reported action reached the server. */
    public interface Callback {
        void onResult(boolean success);
    }

    private DrawApi() {
    }

    public static String appendCommonParams(String url) {
        return url;
    }

    public static void reportAction(String tabName, String action, long groupId, Callback callback) {
        Log.i("DrawApi", tabName + " " + action + " " + groupId);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
