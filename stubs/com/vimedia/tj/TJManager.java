// Stand-in for the VIMedia statistics SDK (com.vimedia.tj.TJManager), which is not served: events are logged
// through android.util.Log instead of being sent to the vendor's backend.
package com.vimedia.tj;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    private TJManager() {
    }

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void event(Context context, String event, Map<String, String> params) {
        Log.i("TJManager", event + " " + params);
    }
}
