/*
 * Click handler that reloads the host's url into its WebView through the view model's loadPage.
 * The view model and binding are both fetched from the host at click time, so the listener can be
 * created before they exist.
 */
package app.news.web;

import news.NewsActivity;

import android.view.View;
import android.webkit.WebView;

import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WebRefreshClickListener implements View.OnClickListener {

    public final NewsActivity host;

    public WebRefreshClickListener(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        NewsActivity newsActivity = this.host;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 104));
        // The view model is fetched before the binding check, so it is obtained even when the
        // click ends in an exception.
        Analytics viewModel = this.host.getViewModel();
        PageViewHolder binding = this.host.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            Intrinsics.checkNotNullExpressionValue(webView, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 83));
            // The url is read from the host on each click, not captured at construction, so a url
            // changed later is the one that is reloaded.
            viewModel.loadPage(webView, this.host.url);
            return;
        }
        // A click before the binding is set throws here and nothing is loaded.
        Intrinsics.throwUninitializedPropertyAccessException(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 20));
        throw null;
    }
}
