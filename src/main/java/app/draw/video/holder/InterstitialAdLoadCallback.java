package app.draw.video.holder;

import dp.content.sdk.core.main.ad.AdManager;
import dp.content.sdk.core.main.ad.DrawAd;
import dp.content.sdk.core.main.utils.Logger;

/**
 * The load of a draw video's interstitial ad: the ad is kept, and shown at once if the video already passed its
 * threshold.
 */
public class InterstitialAdLoadCallback implements AdManager.LoadCallback {
    public final DrawVideoHolder holder;

    public InterstitialAdLoadCallback(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(DrawAd ad) {
        holder.bannerAd = ad;
        if (holder.isPlayedEnoughSecond) {
            holder.showInterstitialAd();
        }
    }

    @Override
    public void onFailed(int code, String message) {
        Logger.d("DrawHolder", "interstitial ad load failed: " + code + " " + message, null);
    }
}
