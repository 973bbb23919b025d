// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.stat), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. One extra statistic of an event.
package dp.content.sdk.core.main.stat;

public class StatParam {
    public final String key;
    public final Object value;

    public StatParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
