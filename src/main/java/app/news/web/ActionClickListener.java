/*
 * Click handler bound to one NewsActivity that, on any click, has the activity step back or close
 * through goBackOrFinish; the clicked view is ignored.
 */
package app.news.web;

import news.NewsActivity;

import android.view.View;

import strings.codec.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final NewsActivity host;

    public ActionClickListener(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        NewsActivity newsActivity = this.host;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(newsActivity, TextDecoder.decode(new byte[]{}, 31));
        // The host decides between going back and finishing, so this listener keeps no state of
        // its own.
        this.host.goBackOrFinish();
    }
}
