// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.base.player), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The player's events.
package dp.content.sdk.core.base.player;

public abstract class VideoListener {
    public void onPrepared() {
    }

    public void onRenderStart() {
    }

    public void onCompletion() {
    }

    public void onError(int code, String message, Throwable error) {
    }

    public void onSizeChanged(int width, int height) {
    }

    /** -42: paused, -41: continued. */
    public void onStateChanged(int type, int extra) {
    }

    public void onProgress(long position) {
    }
}
