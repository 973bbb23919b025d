// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: one item of the content
// feed (a news item or an ad).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    String getBrandName();

    String getBaiduLogoUrl();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    boolean isNeedDownloadApp();

    void onImpression(View view);

    void handleClick(View view);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onAdStatusChanged(String status, int code);

        void onNotifyPerformance(String event);

        void onPermissionClose();

        void onPermissionShow();

        void onPrivacyClick();

        void onPrivacyLpClose();
    }
}
