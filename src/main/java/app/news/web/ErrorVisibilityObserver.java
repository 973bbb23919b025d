package app.news.web;

import news.NewsActivity;

import android.view.View;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;
import oOOO0O0.oO00oO0o.ooOoo000_2;

public final class ErrorVisibilityObserver implements ooOoo000_2 {
    public ErrorVisibilityObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Boolean hideError = (Boolean) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        o00oO0o.o00ooO00(newsActivity, TextDecoder.decode(new byte[]{}, 97));
        o00oO0o.ooO0oo(hideError, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 210));
        if (hideError.booleanValue()) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                binding.errorLayout.errorView.setVisibility(View.GONE);
                return;
            }
            o00oO0o.oOOO0O0(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 153));
            throw null;
        }
        PageViewHolder binding2 = this.host.binding;
        if (binding2 != null) {
            binding2.errorLayout.errorView.setVisibility(View.VISIBLE);
            return;
        }
        o00oO0o.oOOO0O0(TextDecoder.decode(new byte[]{}, 35));
        throw null;
    }
}
