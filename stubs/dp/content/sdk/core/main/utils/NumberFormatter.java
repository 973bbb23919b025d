// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.utils), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Counts as shown under a video: 12345 with 2 decimals is "1.23w" (ten thousands).
package dp.content.sdk.core.main.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int count, int decimals) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        BigDecimal tenThousands = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), decimals, RoundingMode.DOWN);
        return tenThousands.stripTrailingZeros().toPlainString() + "w";
    }
}
