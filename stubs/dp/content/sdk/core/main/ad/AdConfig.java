// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.ad), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The ad config of a draw position.
package dp.content.sdk.core.main.ad;

public class AdConfig {
}
