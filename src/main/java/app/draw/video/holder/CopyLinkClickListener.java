package app.draw.video.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** The copy-link button of a draw video: puts the video's share link on the clipboard. */
public class CopyLinkClickListener implements View.OnClickListener {
    public final DrawVideoHolder holder;

    public CopyLinkClickListener(DrawVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", holder.item.shareUrl));
    }
}
