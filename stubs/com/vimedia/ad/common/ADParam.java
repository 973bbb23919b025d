// Stand-in for the VIMedia ad SDK (com.vimedia.ad.common.ADParam), which is not served: one placeholder ad of a
// position. It walks the states a real ad walks (loading, loaded, opened, closed) and reports each one, the click and,
// when a rewarded ad closes after it was shown, the reward to the callback set on ADManager. A splash ad closes itself
// when its countdown ends, 5 s after it opened.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.ads.api.AdLoadError;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadFail = 2;
    public static final int ADItemStaus_LoadSuccess = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    /** The ad type of a rewarded position in the ad config. */
    public static final String TYPE_REWARDED = "video";

    /** The ad type of a splash position in the ad config. */
    public static final String TYPE_SPLASH = "splash";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String id = String.valueOf(NEXT_ID.getAndIncrement());
    private String positionName;
    private final String type;
    private final HashMap<String, Object> params = new HashMap<>();
    private int status = ADItemStaus_LoadUnknow;
    private int lockStatus = 0;
    private boolean shown = false;
    private AdLoadError loadError;

    public ADParam(String positionName, String type) {
        this.positionName = positionName;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getType() {
        return type;
    }

    public String getStrategyName() {
        return "placeholder";
    }

    public String getPlatformName() {
        return "placeholder";
    }

    public int getEcpm() {
        return 0;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setExtraInfo(String key, String value) {
        params.put(key, value);
    }

    public AdLoadError getLoadError() {
        return loadError;
    }

    public int getStatus() {
        return status;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    /** A closed ad can't be shown again. */
    public boolean isDiscarded() {
        return status == ADItemStaus_Closed;
    }

    void load() {
        setStatus(ADItemStaus_Loading);
        setStatusLoadSuccess();
        ADManager.oO0oOo00 callback = ADManager.getInstance().callback;
        if (callback != null) {
            callback.ooo0OoO(this, ADDefine.ADResult.SUCCESS, null);
        }
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
    }

    public void setStatusOpened() {
        shown = true;
        setStatus(ADItemStaus_Opened);
        if (TYPE_SPLASH.equalsIgnoreCase(type)) {
            new Handler(Looper.getMainLooper()).postDelayed(this::setStatusClosed, 5000);
        }
    }

    /** The app rendered the ad itself and shows it now. */
    public void onSelfShow() {
        lockStatus = 1;
    }

    public void onADShow() {
        if (status != ADItemStaus_Opened) {
            setStatus(ADItemStaus_Opening);
            setStatusOpened();
        }
    }

    /** Reports a click on the ad (called by the native material). */
    public void onClicked() {
        ADManager.oO0oOo00 callback = ADManager.getInstance().callback;
        if (callback != null) {
            callback.oO0oOo00(this);
        }
    }

    public void setStatusClosed() {
        if (status == ADItemStaus_Closed) {
            return;
        }
        if (shown && TYPE_REWARDED.equalsIgnoreCase(type)) {
            ADManager.oO0oOo00 callback = ADManager.getInstance().callback;
            if (callback != null) {
                callback.ooO0oo(this);
            }
        }
        setStatus(ADItemStaus_Closing);
        setStatus(ADItemStaus_Closed);
        ADManager.getInstance().discard(this);
    }

    private void setStatus(int status) {
        this.status = status;
        ADManager.oO0oOo00 callback = ADManager.getInstance().callback;
        if (callback != null) {
            callback.o00OOO(this, status);
        }
    }
}
