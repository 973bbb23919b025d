package app.draw.video.event;

import java.util.Map;

import dp.content.sdk.core.main.log.EventLog;

/** One event of the draw video's statistics: the SDK's event log, with its numbers and texts put under these names. */
public class LogEvent extends EventLog {

    public LogEvent(String category, String event, String scene, Map<String, Object> commonParams) {
        super(category, event, scene, commonParams);
    }

    public void putParam(String key, long value) {
        putLong(key, value);
    }

    public void addParam(String key, String value) {
        putString(key, value);
    }
}
