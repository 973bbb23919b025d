/*
 * Observer that shows the host's progress bar while the loading flag is true and removes it when
 * the flag is false. The binding is looked up on each change, so it must exist before any value is
 * posted; otherwise an uninitialized-property exception is thrown.
 */
package app.news.web;

import news.NewsActivity;

import android.view.View;
import android.widget.ProgressBar;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer {
    public LoadingVisibilityObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Boolean isVisible = (Boolean) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 17));
        // A null flag is rejected here, before booleanValue is called on it.
        Intrinsics.checkNotNullExpressionValue(isVisible, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 174));
        if (isVisible.booleanValue()) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                ProgressBar progressBar = binding.progressBar;
                // The bar becomes visible but its amount is not touched; ProgressObserver sets
                // that.
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            // Loading started before the host set its binding; this throws, and the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 115));
            throw null;
        }
        PageViewHolder binding2 = this.host.binding;
        if (binding2 != null) {
            ProgressBar progressBar2 = binding2.progressBar;
            // GONE removes the bar from the layout once loading ends.
            progressBar2.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 206));
        throw null;
    }
}
