// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.settings), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The draw settings the SDK's server would send; here their defaults.
package dp.content.sdk.core.main.settings;

public final class SettingsManager {
    public static final class Config {
        /** Percent of a video after which its ad shows; 0 shows it at once, below 0 never. */
        public int drawAdProgress = -1;
        public int interstitialAdProgress = -1;
        public float ringtoneTitleSize = 14f;
        public float authorNameSize = 16f;
        public float descSize = 14f;
        public float musicNameSize = 13f;
        public int shareEnabled = 1;
        public int commentEnabled = 1;
        public int searchEnabled = 0;
        public int liveEnabled = 0;
    }

    private static final SettingsManager INSTANCE = new SettingsManager();

    public final Config config = new Config();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean canOpenAuthorPage() {
        return true;
    }

    public boolean isMusicEnabled() {
        return true;
    }

    public boolean isLikeEnabled() {
        return true;
    }
}
