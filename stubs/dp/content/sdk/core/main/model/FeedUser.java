// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.model), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The author of a feed.
package dp.content.sdk.core.main.model;

public class FeedUser {
    public String name;
    public String avatarUrl;
    public String homepageUrl;
}
