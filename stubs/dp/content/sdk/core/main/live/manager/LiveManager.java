// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.live.manager), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The live rooms; there are none here, so callbacks are only kept until removed.
package dp.content.sdk.core.main.live.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dp.content.sdk.core.main.liveapi.LiveCallback;

public final class LiveManager {
    private static final List<LiveCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private LiveManager() {
    }

    public static void addCallback(LiveCallback callback) {
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void removeCallback(LiveCallback callback) {
        CALLBACKS.remove(callback);
    }
}
