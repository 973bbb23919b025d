// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.bus), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. A listener on the SDK's bus.
package dp.content.sdk.core.main.bus;

public interface EventListener {
    void onEvent(Event event);
}
