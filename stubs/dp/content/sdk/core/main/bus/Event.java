// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.bus), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. An event of the SDK's bus.
package dp.content.sdk.core.main.bus;

public class Event {
    /** Hands the event to every listener on the bus. */
    public void post() {
        EventBus.getInstance().post(this);
    }
}
