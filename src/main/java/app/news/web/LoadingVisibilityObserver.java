package app.news.web;

import news.NewsActivity;

import android.view.View;
import android.widget.ProgressBar;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;
import oOOO0O0.oO00oO0o.ooOoo000_2;

public final class LoadingVisibilityObserver implements ooOoo000_2 {
    public LoadingVisibilityObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Boolean isVisible = (Boolean) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        o00oO0o.o00ooO00(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 17));
        o00oO0o.ooO0oo(isVisible, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 174));
        if (isVisible.booleanValue()) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                ProgressBar progressBar = binding.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            o00oO0o.oOOO0O0(TextDecoder.decode(new byte[]{}, 115));
            throw null;
        }
        PageViewHolder binding2 = this.host.binding;
        if (binding2 != null) {
            ProgressBar progressBar2 = binding2.progressBar;
            progressBar2.setVisibility(View.GONE);
            return;
        }
        o00oO0o.oOOO0O0(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 206));
        throw null;
    }
}
