// Stand-in for the VIMedia core SDK (com.vimedia.core.kinetic.jni.ADNative), which is not served: the debug switch.
package com.vimedia.core.kinetic.jni;

public final class ADNative {
    private static volatile int debug;

    private ADNative() {
    }

    public static void setDebug(int value) {
        debug = value;
    }
}
