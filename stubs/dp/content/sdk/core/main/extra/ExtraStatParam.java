// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.extra), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The extra statistic a feed carries.
package dp.content.sdk.core.main.extra;

import dp.content.sdk.core.main.stat.StatParam;

public class ExtraStatParam extends StatParam {
    public ExtraStatParam(String key, int value) {
        super(key, value);
    }
}
