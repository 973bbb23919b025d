// Stand-in for the ByteDance DP content SDK's internals (dp.common.stats.report), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The labels of the draw events, made from where the draw is shown (fromType) and its channel.
package dp.common.stats.report;

import dp.content.sdk.core.main.model.Feed;

public class DrawLogParams {
    protected DrawLogParams() {
    }

    public static String getCategoryName(int fromType, int channelType) {
        return "draw_" + fromType + "_" + channelType;
    }

    public static String getEnterFrom(Feed feed, int fromType, int channelType) {
        return feed != null && feed.isFeedItem ? "click_feed" : "click_draw";
    }

    public static String getListEntrance(int fromType, int channelType) {
        return fromType == 0 ? "draw" : "more_shortvideo";
    }

    public static String getSceneType(int fromType) {
        return String.valueOf(fromType);
    }

    public static String getComponentType(int fromType) {
        return fromType == 0 ? "draw" : "feed";
    }
}
