// Stand-in for the VIMedia core SDK (com.vimedia.core.kinetic.api.Constant), which is not served: the config types
// and the result codes of a config update, in the order the callers rely on (ConfigMapper, AppInitializer).
package com.vimedia.core.kinetic.api;

public final class Constant {
    private Constant() {
    }

    public enum CFGTYPE {
        CTYPE_MM,
        CTYPE_AD,
        CTYPE_XYX,
        CTYPE_GAME
    }

    public enum CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
