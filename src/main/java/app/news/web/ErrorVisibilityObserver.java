/*
 * Observer that shows or hides the host activity's error view from a Boolean, where true hides it
 * and false shows it. The host's binding is read on every change, so the binding must be set
 * before the first value arrives.
 */
package app.news.web;

import news.NewsActivity;

import android.view.View;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ErrorVisibilityObserver implements Observer {
    public ErrorVisibilityObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Boolean hideError = (Boolean) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, TextDecoder.decode(new byte[]{}, 97));
        // A null value fails here, before booleanValue below could be called on it.
        Intrinsics.checkNotNullExpressionValue(hideError, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 210));
        if (hideError.booleanValue()) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                // GONE rather than INVISIBLE, so the hidden error view takes no layout space.
                binding.errorLayout.errorView.setVisibility(View.GONE);
                return;
            }
            // A null binding means the host has not set up its views yet; this throws instead of
            // skipping the update, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 153));
            throw null;
        }
        PageViewHolder binding2 = this.host.binding;
        if (binding2 != null) {
            binding2.errorLayout.errorView.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 35));
        throw null;
    }
}
