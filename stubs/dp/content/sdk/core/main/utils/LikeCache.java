// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.utils), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The videos liked here, and the like actions already reported.
package dp.content.sdk.core.main.utils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LikeCache {
    private static final LikeCache INSTANCE = new LikeCache();

    /** "" + groupId for a reported like, "un" + groupId for a reported unlike. */
    public final Map<String, Boolean> reportedActions = new ConcurrentHashMap<>();
    private final Set<Long> liked = ConcurrentHashMap.newKeySet();

    private LikeCache() {
    }

    public static LikeCache getInstance() {
        return INSTANCE;
    }

    public void addLike(long groupId) {
        liked.add(groupId);
    }

    public void removeLike(long groupId) {
        liked.remove(groupId);
    }

    public boolean isLiked(long groupId) {
        return liked.contains(groupId);
    }
}
