// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.core.vod), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The video player. No video can be had here: it shows a plain page with the video's cover address and keeps the play state (oO0oOo00 init, o00oO0o start, o00ooOO0 pause, oOoo0oO stop, o00ooO00 release, oo00OO0 playing?; seekTo moves the position).
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import dp.content.sdk.core.base.player.VideoListener;
import dp.content.sdk.core.main.model.VideoInfo;
import dp.content.sdk.core.main.model.VideoModel;

public class DPPlayerView extends android.widget.FrameLayout {
    public DPPlayerView(Context context) {
        this(context, null);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        page = new TextView(context);
        page.setTextColor(Color.WHITE);
        page.setGravity(Gravity.CENTER);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private final TextView page;
    private VideoListener videoListener;
    private boolean playing;
    private long startedAt;
    private long watched;

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public void setUrl(VideoModel model) {
        page.setText(model == null ? "Video" : "Video " + model.coverUrl);
    }

    public void setUrl(VideoInfo video) {
        page.setText("Video");
    }

    /** Prepares the player. */
    public void oO0oOo00() {
        playing = false;
    }

    /** Starts playing. */
    public void o00oO0o() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Pauses. */
    public void o00ooOO0() {
        if (playing) {
            watched += SystemClock.elapsedRealtime() - startedAt;
            playing = false;
        }
    }

    /** Stops. */
    public void oOoo0oO() {
        o00ooOO0();
    }

    /** Releases the player. */
    public void o00ooO00() {
        o00ooOO0();
        videoListener = null;
    }

    public boolean oo00OO0() {
        return playing;
    }

    private long seekOffset;

    public long getCurrentPosition() {
        return getWatchedDuration() + seekOffset;
    }

    /** Moves the playing position to this place, in ms. */
    public void seekTo(long position) {
        seekOffset = position - getWatchedDuration();
    }

    public long getDuration() {
        return 0L;
    }

    public long getWatchedDuration() {
        return watched + (playing ? SystemClock.elapsedRealtime() - startedAt : 0L);
    }
}
