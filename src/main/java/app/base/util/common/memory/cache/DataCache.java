package app.base.util.common.memory.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory cache that pages hand data to each other through (a page puts a list under a key, the page it
 * opens gets it). One shared instance; callers may also set it.
 */
public class DataCache {

    public static DataCache instance = new DataCache(null);

    private final Map<String, Object> values = new HashMap<>();

    /** The argument is unused (callers pass null). */
    public DataCache(Object unused) {
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public void putData(String key, Object value) {
        put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public static DataCache getInstance() {
        return instance;
    }

    /** Drops everything handed over (the media-clean activity does when it ends). */
    public synchronized void clear() {
        values.clear();
    }
}
