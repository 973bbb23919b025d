// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.act), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The in-SDK browser, a plain page showing the address it opens.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import dp.content.sdk.core.main.utils.SdkGlobal;

public class DPBrowserActivity extends Activity {
    /** Opens the page at this address. */
    public static void oo0o0oo0(String url) {
        Intent intent = new Intent(SdkGlobal.context, DPBrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        SdkGlobal.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(getIntent().getStringExtra("key_url"));
        setContentView(page);
    }
}
