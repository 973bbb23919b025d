// Stand-in for the ByteDance DP content SDK's internals (com.bytedance.sdk.dp), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The video events for the reward tasks.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPLuckListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }
}
