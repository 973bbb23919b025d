// Stand-in helper shared by the ad SDK stand-ins (VIMedia, Baidu, ByteDance DP, vig), which are not served:
// the placeholder ad they show - one solid shape with the word "Ad" - and the application context they run in.
package standin;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    /** The application the SDKs run in (they are handed no context where the code calls them). */
    public static Context context() {
        return ActivityThread.currentApplication();
    }

    /** Runs the SDK's callback on the main thread, after the caller's own call returns, as an SDK does. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** One solid shape with the word "Ad". */
    public static View create(Context context) {
        TextView view = new TextView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        view.setBackground(shape);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24f);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
