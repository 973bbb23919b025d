// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The draw widget options.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
    public String mAdCodeId;
    public String mScene;
    public int mBottomOffset;
    public int mDrawContentType;
    public int mProgressBarStyle;
    public boolean mIsHideClose;
    public float mReportTopPadding = 64.0F;
    /** A negative margin means the layout's default. */
    public int mSearchLayoutLeftMargin = -1;
    public int mSearchLayoutTopMargin = -1;
    public IDPDrawListener mListener;
}
