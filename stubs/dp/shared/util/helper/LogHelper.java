// Stand-in for the ByteDance DP content SDK's internals (dp.shared.util.helper), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Helpers for the event maps.
package dp.shared.util.helper;

import android.util.Log;

import java.util.Map;

import dp.content.sdk.core.main.model.Feed;

public final class LogHelper {
    private LogHelper() {
    }

    public static String concat(String prefix, long id) {
        return prefix + id;
    }

    public static void logMap(Map<String, Object> map, StringBuilder prefix, String tag, Throwable error) {
        Log.d(tag, prefix.append(map).toString(), error);
    }

    public static void putVideoDuration(Feed feed, Map<String, Object> map, String key) {
        map.put(key, feed.getVideoDuration());
    }

    public static void putVideoSize(Feed feed, Map<String, Object> map, String key) {
        if (feed.video != null) {
            map.put(key, feed.video.getWidth() + "x" + feed.video.getHeight());
        }
    }
}
