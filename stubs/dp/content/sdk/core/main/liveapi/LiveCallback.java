// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.liveapi), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The live-room events; there are no live rooms here.
package dp.content.sdk.core.main.liveapi;

public interface LiveCallback {
}
