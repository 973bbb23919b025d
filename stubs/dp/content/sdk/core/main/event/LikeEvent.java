// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.event), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. A video was liked or unliked.
package dp.content.sdk.core.main.event;

import dp.content.sdk.core.main.bus.Event;

public class LikeEvent extends Event {
    public long groupId;
    public boolean liked;
    public int likeCount;
}
