// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), which is not served: it logs through android.util.Log
// and keeps no log files, so flushing and closing the appender have nothing to do.
package com.tencent.mars.xlog;

public final class Log {
    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void appenderClose() {
    }
}
