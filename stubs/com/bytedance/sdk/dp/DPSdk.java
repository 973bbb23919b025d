// Stand-in for the ByteDance DP content SDK (com.bytedance.sdk.dp), which is not served: init succeeds at once
// (reported to the init listener on the main thread) and the widgets are plain pages.
package com.bytedance.sdk.dp;

import android.content.Context;

import dp.content.sdk.core.main.utils.SdkGlobal;
import standin.PlaceholderAd;

public final class DPSdk {
    private DPSdk() {
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        SdkGlobal.context = context.getApplicationContext();
        if (config != null && config.initListener != null) {
            PlaceholderAd.post(() -> config.initListener.onInitComplete(true));
        }
    }

    public static IDPWidgetFactory factory() {
        return NewsWidgetFactory.INSTANCE;
    }

    private static final class NewsWidgetFactory implements IDPWidgetFactory {
        static final NewsWidgetFactory INSTANCE = new NewsWidgetFactory();

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new NewsWidget(params);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new NewsWidget(params);
        }
    }
}
