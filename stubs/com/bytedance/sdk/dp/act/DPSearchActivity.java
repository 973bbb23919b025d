// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.act), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The video search page, a plain page showing the searched words.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;

import dp.content.sdk.core.main.utils.SdkGlobal;

public class DPSearchActivity extends Activity {
    /** Opens the search for these words. */
    public static void oOoOoooo(String searchKey, String pageKey, String enterFrom, long groupId, String words,
            String groupType, String logSource, String categoryName, String sceneType, String componentType,
            Map<String, Object> commonParams) {
        Intent intent = new Intent(SdkGlobal.context, DPSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_words", words);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_enter_from", enterFrom);
        intent.putExtra("key_category_name", categoryName);
        intent.putExtra("key_common_params", (Serializable) commonParams);
        SdkGlobal.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(getIntent().getStringExtra("key_words"));
        setContentView(page);
    }
}
