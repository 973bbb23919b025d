package app.draw.video.holder;

import android.view.View;

/** The ringtone title of a draw video: a tap on it is a tap on the ringtone button. */
public class RingtoneTitleClickListener implements View.OnClickListener {
    public final DrawVideoHolder holder;

    public RingtoneTitleClickListener(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.ringtoneClickListener.onClick(v);
    }
}
