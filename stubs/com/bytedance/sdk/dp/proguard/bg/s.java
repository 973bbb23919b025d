// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp.proguard.bg), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The image loader: with no network here, a request shows its placeholder.
package com.bytedance.sdk.dp.proguard.bg;

import android.content.Context;

import dp.content.sdk.core.main.image.ImageRequest;

public final class s {
    private final Context context;

    private s(Context context) {
        this.context = context;
    }

    /** The loader of this context. */
    public static s oO0oOo00(Context context) {
        return new s(context.getApplicationContext());
    }

    /** A request for the image at this address. */
    public ImageRequest o00OOO(String url) {
        return new ImageRequest(url);
    }
}
