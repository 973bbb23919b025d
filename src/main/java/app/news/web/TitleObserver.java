/*
 * Observer that writes each non-null String it receives into the host's title view. A null title
 * is skipped, leaving the text shown before, and the binding is touched only for non-null values.
 */
package app.news.web;

import news.NewsActivity;

import android.widget.TextView;

import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TitleObserver implements Observer {

    public final NewsActivity host;

    public TitleObserver(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        String str = (String) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 162));
        // Skipping null keeps the previous title instead of clearing it.
        if (str != null) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                TextView titleView = binding.titleView;
                titleView.setText(str);
                return;
            }
            // Reached only for a non-null title with no binding yet; it throws rather than
            // dropping the title.
            Intrinsics.throwUninitializedPropertyAccessException(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 168));
            throw null;
        }
    }
}
