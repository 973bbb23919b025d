/*
 * Click handler that closes the host NewsActivity outright with finish, whatever the clicked view
 * is.
 */
package app.news.web;

import news.NewsActivity;

import android.app.Activity;
import android.view.View;

import strings.codec.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {

    public final NewsActivity host;

    public FinishClickListener(NewsActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.host;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, TextDecoder.decode(new byte[]{}, 109));
        // Unlike goBackOrFinish in ActionClickListener, this ends the activity without first
        // stepping back.
        activity.finish();
    }
}
