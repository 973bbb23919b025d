package app.news.web;

import news.NewsActivity;

import android.widget.TextView;

import app.ui.screen.binding.PageViewHolder;
import app.util.strings.ComponentHolder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;
import oOOO0O0.oO00oO0o.ooOoo000_2;

public final class TitleObserver implements ooOoo000_2 {

    public final NewsActivity host;

    public TitleObserver(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsActivity newsActivity = this.host;
        String str = (String) obj;
        NewsActivity.Companion companion = NewsActivity.Companion;
        o00oO0o.o00ooO00(newsActivity, ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 162));
        if (str != null) {
            PageViewHolder binding = this.host.binding;
            if (binding != null) {
                TextView titleView = binding.titleView;
                titleView.setText(str);
                return;
            }
            o00oO0o.oOOO0O0(ComponentHolder.ByteDecoder.StringDecoder.decode(new byte[]{}, 168));
            throw null;
        }
    }
}
