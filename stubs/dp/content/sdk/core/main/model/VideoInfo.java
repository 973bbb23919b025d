// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.model), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The size of a video.
package dp.content.sdk.core.main.model;

public class VideoInfo {
    private final int width;
    private final int height;

    public VideoInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
