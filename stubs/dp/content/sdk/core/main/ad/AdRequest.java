// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.ad), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. What an ad is loaded for.
package dp.content.sdk.core.main.ad;

import dp.content.sdk.core.main.model.Feed;

public class AdRequest {
    public String codeId;
    public Feed feed;
}
