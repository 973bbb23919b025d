// Stand-in for the VIMedia ad SDK (com.vimedia.ad.common.ADDefine), which is not served.
package com.vimedia.ad.common;

public final class ADDefine {
    private ADDefine() {
    }

    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
