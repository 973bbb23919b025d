// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.net), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Loads draw data; there is no server here, so a video reload fails.
package dp.content.sdk.core.main.net;

import dp.content.sdk.core.main.model.VideoModel;
import standin.PlaceholderAd;

public final class DrawDataLoader {
    /** Told the reloaded video, or that the reload failed. */
    public interface ReloadCallback {
        void onReloaded(VideoModel model);

        void onFailed(int code, String message);
    }

    private static final DrawDataLoader INSTANCE = new DrawDataLoader();

    private DrawDataLoader() {
    }

    public static DrawDataLoader getInstance() {
        return INSTANCE;
    }

    public static String buildCommentUrl(String scene, long groupId) {
        return "comment?scene=" + scene + "&group_id=" + groupId;
    }

    public void reloadVideo(String tabName, String videoId, ReloadCallback callback) {
        PlaceholderAd.post(() -> callback.onFailed(-1, "offline"));
    }
}
