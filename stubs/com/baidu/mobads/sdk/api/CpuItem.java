// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: a plain content item
// ("news") or a placeholder ad ("ad"); a click opens its plain landing page (AppActivity).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds a placeholder item instead of served content: channel 1, page 2, index 0 gives "News
 * 1-2-1", and an ad item is titled "Ad". Its click URL and image lists are empty, and a click
 * opens the plain AppActivity page rather than the SDK's landing page.
 */
final class CpuItem implements IBasicCPUData {
    private final boolean ad;
    private final String title;
    private final String updateTime;
    private final CpuLpFontSize fontSize;

    CpuItem(boolean ad, int channelId, int page, int index, CpuLpFontSize fontSize) {
        this.ad = ad;
        this.title = ad ? "Ad" : "News " + channelId + "-" + page + "-" + (index + 1);
        this.updateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        this.fontSize = fontSize;
    }

    @Override
    public String getType() {
        return ad ? "ad" : "news";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getAuthor() {
        return ad ? "" : "Placeholder";
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getContentClickUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return ad ? "Ad" : "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getThumbUrl() {
        return "";
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    /**
     * The empty body reports no exposure, unlike the SDK, whose onImpression reports one.
     */
    @Override
    public void onImpression(View view) {
    }

    @Override
    public void handleClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, AppActivity.class)
                .putExtra(AppActivity.EXTRA_TITLE, title)
                .putExtra(AppActivity.EXTRA_AD, ad)
                .putExtra(AppActivity.EXTRA_FONT_SIZE, fontSize.ordinal());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
        View.OnClickListener click = v -> {
            handleClick(v);
            if (callback != null) {
                callback.onNotifyPerformance("click");
            }
        };
        container.setOnClickListener(click);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(click);
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(click);
            }
        }
        if (callback != null) {
            callback.onNotifyPerformance("impression");
        }
    }
}
