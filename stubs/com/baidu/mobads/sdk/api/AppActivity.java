// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: the landing page of a
// content item, here a plain page with its title (or the placeholder ad for an ad item).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import standin.PlaceholderAd;

public class AppActivity extends Activity {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_AD = "ad";
    static final String EXTRA_FONT_SIZE = "font_size";

    private static volatile boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showWhenLocked && Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(18f + 2f * getIntent().getIntExtra(EXTRA_FONT_SIZE, 1));
        page.addView(title);
        if (getIntent().getBooleanExtra(EXTRA_AD, false)) {
            page.addView(PlaceholderAd.create(this));
        }
        setContentView(page);
    }
}
