package app.news.web;

import news.NewsActivity;

import android.view.View;
import android.webkit.WebView;

import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;

public final class WebRefreshClickListener implements View.OnClickListener {

    public final NewsActivity host;

    public WebRefreshClickListener(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        NewsActivity newsActivity = this.host;
        NewsActivity.Companion companion = NewsActivity.Companion;
        o00oO0o.o00ooO00(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 104));
        Analytics viewModel = this.host.getViewModel();
        PageViewHolder binding = this.host.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            o00oO0o.ooO0oo(webView, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 83));
            viewModel.loadPage(webView, this.host.url);
            return;
        }
        o00oO0o.oOOO0O0(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 20));
        throw null;
    }
}
