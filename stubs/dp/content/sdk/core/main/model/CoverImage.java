// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.model), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. One cover image of a feed.
package dp.content.sdk.core.main.model;

public class CoverImage {
    public String url;
}
