// Stand-in for the VIMedia core SDK (com.vimedia.core.kinetic.jni.CoreNative), which is not served: a config update
// asks the config source and reports its type and result to the config listeners, as the SDK's callbacks do
// (callers handle CTYPE_MM, ordinal 0, and CTYPE_AD, ordinal 1).
// Hook: the local config server's client sets the source (setConfigSource); the app's config hub adds its listener
// (addConfigListener). Without a source an update ends in FAIL_NET, as it would offline.
package com.vimedia.core.kinetic.jni;

import com.vimedia.core.kinetic.api.Constant;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreNative {
    public interface ConfigSource {
        /** Loads the config of this type and answers the result. */
        Constant.CFGCODE update(Constant.CFGTYPE type);
    }

    public interface ConfigListener {
        void onConfigResult(Constant.CFGTYPE type, Constant.CFGCODE code);
    }

    private static volatile ConfigSource source;
    private static final CopyOnWriteArrayList<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    private CoreNative() {
    }

    public static void setConfigSource(ConfigSource configSource) {
        source = configSource;
    }

    public static void addConfigListener(ConfigListener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void nativeUpdateADCfg() {
        update(Constant.CFGTYPE.CTYPE_AD);
    }

    public static void nativeUpdateMMChl() {
        update(Constant.CFGTYPE.CTYPE_MM);
    }

    /** Updates the config of this type and reports the result. */
    public static Constant.CFGCODE update(Constant.CFGTYPE type) {
        ConfigSource configSource = source;
        Constant.CFGCODE code = configSource == null ? Constant.CFGCODE.FAIL_NET : configSource.update(type);
        for (ConfigListener listener : LISTENERS) {
            listener.onConfigResult(type, code);
        }
        return code;
    }
}
