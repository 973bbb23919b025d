package app.news.web;

import news.NewsActivity;

import android.widget.ProgressBar;

import strings.codec.TextDecoder;
import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;
import oOOO0O0.oO00oO0o.ooOoo000_2;

public final class ProgressObserver implements ooOoo000_2 {
    public ProgressObserver(NewsActivity host) {
        this.host = host;
    }

    public final NewsActivity host;

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        Integer num = (Integer) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        o00oO0o.o00ooO00(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 238));
        PageViewHolder binding = this.host.binding;
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            o00oO0o.ooO0oo(num, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 55));
            progressBar.setProgress(num.intValue());
            return;
        }
        o00oO0o.oOOO0O0(TextDecoder.decode(new byte[]{}, 49));
        throw null;
    }
}
