// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: it loads a page of
// plain content items of the channel, with a placeholder ad among them, and reports it to the listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.PlaceholderAd;

public class NativeCPUManager {
    static final int PAGE_SIZE = 10;
    static final int AD_POSITION = 4;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {
            boolean ad = showAd && i == AD_POSITION;
            items.add(new CpuItem(ad, channelId, page, i, request.lpFontSize));
        }
        PlaceholderAd.post(() -> listener.onAdLoaded(items));
    }

    public interface CPUAdListener {
        void onAdError(String message, int code);

        void onAdLoaded(List<IBasicCPUData> items);

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();
    }
}
