// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: the permission switches.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    static volatile boolean readDeviceId;
    static volatile boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
