// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.utils), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. String helpers.
package dp.content.sdk.core.main.utils;

import java.util.regex.Pattern;

public final class StringUtils {
    /** Runs of blank space. */
    public static final Pattern PATTERN = Pattern.compile("\\s+");

    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
