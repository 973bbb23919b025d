// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.like), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Whether a video is liked here.
package dp.content.sdk.core.main.like;

import dp.content.sdk.core.main.utils.LikeCache;

public final class LikeStore {
    private LikeStore() {
    }

    public static boolean isLiked(long groupId) {
        return LikeCache.getInstance().isLiked(groupId);
    }
}
