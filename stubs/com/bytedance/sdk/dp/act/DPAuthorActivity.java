// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.act), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The author page, a plain page; the feed and listener come through the static fields.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPDrawListener;

import dp.content.sdk.core.main.model.Feed;

public class DPAuthorActivity extends Activity {
    public static Feed oooOO0OO;
    public static IDPDrawListener o0o0O;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Feed feed = oooOO0OO;
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(feed != null && feed.user != null ? feed.user.name : getIntent().getStringExtra("key_url"));
        setContentView(page);
    }
}
