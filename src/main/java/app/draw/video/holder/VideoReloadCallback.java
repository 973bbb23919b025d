package app.draw.video.holder;

import dp.content.sdk.core.main.model.VideoModel;
import dp.content.sdk.core.main.net.DrawDataLoader;

/**
 * The reload of a video that failed to play: a reloaded video is played again when its page is the current one; a
 * failed reload is final, as a second error is (error view, video-over event).
 */
public class VideoReloadCallback implements DrawDataLoader.ReloadCallback {
    public final DrawVideoHolder holder;

    public VideoReloadCallback(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReloaded(VideoModel model) {
        holder.item.videoModel = model;
        holder.playerView.setUrl(model);
        if (holder.isAdShown) {
            holder.startPlay();
        }
    }

    @Override
    public void onFailed(int code, String message) {
        holder.errorView.o00OOO(true);
        holder.reportVideoOver();
    }
}
