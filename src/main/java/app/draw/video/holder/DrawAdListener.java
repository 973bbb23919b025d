package app.draw.video.holder;

import java.util.Map;

import dp.content.sdk.core.main.ad.DrawAd;
import dp.content.sdk.core.main.utils.Logger;

/** The draw ad shown over a video: its showing and clicks are logged with the ad's extra parameters. */
public class DrawAdListener implements DrawAd.InteractionListener {
    public final DrawVideoHolder holder;
    public final Map<String, Object> extra;

    public DrawAdListener(DrawVideoHolder holder, Map<String, Object> extra) {
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void onAdShow() {
        Logger.d("DrawHolder", "draw ad show, group_id = " + holder.item.groupId + ", extra = " + extra, null);
    }

    @Override
    public void onAdClicked() {
        Logger.d("DrawHolder", "draw ad click, group_id = " + holder.item.groupId + ", extra = " + extra, null);
    }
}
