// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.model), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. One item of the draw feed: a video, or an ad (isAd).
package dp.content.sdk.core.main.model;

import java.util.List;

public class Feed {
    /** The music of a video. */
    public static class Music {
        public String name;
        public String avatarUrl;
    }

    public long groupId;
    public long itemId;
    public int groupSource;
    public String videoId;
    public String title;
    public String extra;
    public String category;
    public String categoryServer;
    public String commentUrl;
    public int commentCount;
    public int likeCount;
    public int shareCount;
    public boolean liked;
    public boolean isAd;
    public boolean isFeedItem;
    public boolean isStick;
    public String adCodeId;
    public String coverUrl;
    public String shareUrl;
    public List<CoverImage> coverList;
    public String searchWords;
    public boolean hasExtraStat;
    public String extraStatKey;
    public int extraStatValue;
    public int imprCountFromRoot;
    public int videoDuration;
    public FeedUser user;
    public Music music;
    public RingtoneInfo ringtone;
    public VideoInfo video;
    public VideoModel videoModel;
    public Feed drawAd;
    public Feed interstitialAd;

    public String getContentType() {
        return isAd ? "ad" : "video";
    }

    /** The duration in seconds. */
    public int getVideoDuration() {
        return videoDuration;
    }

    public boolean hasMusic() {
        return music != null;
    }

    /** The draw ad to show over this video, if any. */
    public Feed getDrawAd() {
        return drawAd;
    }

    /** The interstitial ad to show in this video, if any. */
    public Feed getInterstitialAd() {
        return interstitialAd;
    }
}
