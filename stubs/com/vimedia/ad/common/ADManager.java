// Stand-in for the VIMedia ad SDK (com.vimedia.ad.common.ADManager), which is not served. Every position has a
// placeholder ad ready: asked for one, it loads it at once (reporting loading and loaded) and hands it out until the
// ad closes. The callback gets: o00OOO each state change, oO0oOo00 the click, ooo0OoO the load result, ooO0oo the reward.
package com.vimedia.ad.common;

import com.vimedia.core.kinetic.config.ADConfig;

import java.util.concurrent.ConcurrentHashMap;

import app.sdk.ads.api.AdLoadError;

public final class ADManager {
    public interface oO0oOo00 {
        void o00OOO(ADParam param, int status);

        void oO0oOo00(ADParam param);

        void ooo0OoO(ADParam param, ADDefine.ADResult result, AdLoadError loadError);

        void ooO0oo(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();

    volatile oO0oOo00 callback;
    private final ConcurrentHashMap<String, ADParam> ready = new ConcurrentHashMap<>();

    private ADManager() {
    }

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(oO0oOo00 callback) {
        this.callback = callback;
    }

    public boolean isADReady(String positionName) {
        return getReadyParam(positionName) != null;
    }

    public ADParam getReadyParam(String positionName) {
        if (positionName == null) {
            return null;
        }
        ADParam param = ready.get(positionName);
        if (param == null) {
            param = new ADParam(positionName, ADConfig.typeOf(positionName));
            ADParam previous = ready.putIfAbsent(positionName, param);
            if (previous != null) {
                return previous;
            }
            param.load();
        }
        return param;
    }

    void discard(ADParam param) {
        ready.values().remove(param);
    }
}
