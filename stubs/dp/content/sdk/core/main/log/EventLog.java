// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.log), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. One event of the SDK's statistics, logged through android.util.Log.
package dp.content.sdk.core.main.log;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import dp.content.sdk.core.main.stat.StatParam;

public class EventLog {
    private final String category;
    private final String event;
    private final String scene;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public EventLog(String category, String event, String scene, Map<String, Object> commonParams) {
        this.category = category;
        this.event = event;
        this.scene = scene;
        if (commonParams != null) {
            params.putAll(commonParams);
        }
    }

    public EventLog putString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public EventLog putLong(String key, long value) {
        params.put(key, value);
        return this;
    }

    public EventLog putInt(String key, int value) {
        params.put(key, value);
        return this;
    }

    public EventLog addStatParams(StatParam... statParams) {
        for (StatParam param : statParams) {
            params.put(param.key, param.value);
        }
        return this;
    }

    public void send() {
        Log.i("DPEventLog", category + "/" + scene + " " + event + " " + params);
    }
}
