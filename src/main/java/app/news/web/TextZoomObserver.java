/*
 * Observer that, on each change, reapplies the stored text size setting to the host's WebView,
 * whatever the emitted value holds. The setting comes from the TextSizeSettings singleton, is
 * mapped to a WebView text zoom percentage, and needs the host's binding and view model to be set
 * beforehand.
 */
package app.news.web;

import news.NewsActivity;

import android.webkit.WebView;

import java.util.Objects;

import app.model.Result2;
import base.display.text.size.TextSizeSettings;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TextZoomObserver implements Observer {

    public final NewsActivity host;

    public TextZoomObserver(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Result2 result2 = (Result2) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 123));
        TextSizeSettings.Companion settingsCompanion = TextSizeSettings.Companion;
        // The stored value is a level, not a percentage: level 1 becomes 120, level 2 becomes 140,
        // and any other level, 0 included, becomes 100 below.
        int textZoom = TextSizeSettings.getInstance().getTextZoom();
        Analytics viewModel = this.host.getViewModel();
        PageViewHolder binding = this.host.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            Intrinsics.checkNotNullExpressionValue(webView, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 31));
            // With no view model this throws NullPointerException before any zoom is changed.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(webView, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 196));
            // Setting 1 and 2 enlarge the page text; anything else keeps 100%.
            webView.getSettings().setTextZoom(textZoom != 1 ? textZoom != 2 ? 100 : 140 : 120);
        } else {
            // A change arrived before the binding was set; this throws, so no zoom is applied.
            Intrinsics.throwUninitializedPropertyAccessException(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 174));
            throw null;
        }
    }
}
