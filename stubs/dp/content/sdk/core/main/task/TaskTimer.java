// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.task), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. Times a watching task.
package dp.content.sdk.core.main.task;

import android.os.SystemClock;
import android.util.Log;

public class TaskTimer {
    private long startedAt = -1L;
    private long elapsed;

    public boolean isRunning() {
        return startedAt >= 0L;
    }

    public void start(String reason) {
        if (!isRunning()) {
            startedAt = SystemClock.elapsedRealtime();
            Log.d("TaskTimer", "start " + reason);
        }
    }

    public void stop(String reason) {
        if (isRunning()) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1L;
            Log.d("TaskTimer", "stop " + reason + " after " + elapsed + " ms");
        }
    }
}
