// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.ad), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Loads draw ads: each load gives a placeholder ad at once.
package dp.content.sdk.core.main.ad;

import standin.PlaceholderAd;

public final class AdManager {
    /** Told when the ad of a request is loaded or fails. */
    public interface LoadCallback {
        void onLoaded(DrawAd ad);

        void onFailed(int code, String message);
    }

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void load(AdConfig config, AdRequest request, LoadCallback callback) {
        DrawAd ad = new DrawAd(request.feed);
        PlaceholderAd.post(() -> callback.onLoaded(ad));
    }
}
