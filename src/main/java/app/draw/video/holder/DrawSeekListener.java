package app.draw.video.holder;

import android.widget.SeekBar;

/**
 * The seek bar of a draw video: it shows its dragging look while dragged, moves the player to where it is let go and
 * checks the ads' progress thresholds from there.
 */
public class DrawSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawVideoHolder holder;

    public DrawSeekListener(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holder.seekLayout.ooo0OoO(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        holder.seekLayout.ooo0OoO(false);
        holder.playerView.seekTo(seekBar.getProgress());
        if (!holder.isAdCheckDisabled) {
            DrawVideoHolder.checkInterstitialAdProgress(holder, true);
            DrawVideoHolder.checkDrawAdProgress(holder, true);
        }
    }
}
