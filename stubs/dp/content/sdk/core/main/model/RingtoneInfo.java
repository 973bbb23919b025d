// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.model), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The ringtone of a video.
package dp.content.sdk.core.main.model;

public class RingtoneInfo {
    public String title;
    public String url;
}
