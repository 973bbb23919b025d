// Stand-in for the ByteDance DP content SDK (com.bytedance.sdk.dp), which is not served: the news widget (one tab or
// tabs), a plain page that reports its refresh as finished once shown.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

final class NewsWidget implements IDPWidget {
    private final NewsPage page = new NewsPage();

    NewsWidget(DPWidgetNewsParams params) {
        page.listener = params == null ? null : params.listener;
    }

    @Override
    public Fragment getFragment() {
        return page;
    }

    public static final class NewsPage extends Fragment {
        IDPNewsListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView page = new TextView(inflater.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText("News");
            return page;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (listener != null) {
                listener.onDPRefreshFinish();
            }
        }
    }
}
