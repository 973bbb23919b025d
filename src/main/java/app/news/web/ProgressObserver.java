/*
 * Observer that copies each Integer it receives into the host's progress bar as the current
 * progress. It sets only the amount; whether the bar is shown is handled by
 * LoadingVisibilityObserver.
 */
package app.news.web;

import news.NewsActivity;

import android.widget.ProgressBar;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer {
    public ProgressObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Integer num = (Integer) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 238));
        PageViewHolder binding = this.host.binding;
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            // The value is null-checked only after the binding is found, so with no binding the
            // uninitialized-property exception is thrown first.
            Intrinsics.checkNotNullExpressionValue(num, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 55));
            // ProgressBar clamps values to its range, so 150 with the default max of 100 shows a
            // full bar and -5 shows an empty one.
            progressBar.setProgress(num.intValue());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 49));
        throw null;
    }
}
