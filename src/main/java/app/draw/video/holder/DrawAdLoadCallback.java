package app.draw.video.holder;

import dp.content.sdk.core.main.ad.AdManager;
import dp.content.sdk.core.main.ad.DrawAd;
import dp.content.sdk.core.main.utils.Logger;

/** The load of a draw video's draw ad: the ad is kept, and shown at once if the video already passed its threshold. */
public class DrawAdLoadCallback implements AdManager.LoadCallback {
    public final DrawVideoHolder holder;

    public DrawAdLoadCallback(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(DrawAd ad) {
        holder.adManager = ad;
        if (holder.isPlayedEnough) {
            holder.showDrawAd();
        }
    }

    @Override
    public void onFailed(int code, String message) {
        Logger.d("DrawHolder", "draw ad load failed: " + code + " " + message, null);
    }
}
