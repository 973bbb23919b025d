// Stand-in for the VIMedia core SDK (com.vimedia.core.kinetic.config.ADConfig), which is not served: the ad config,
// a list of positions (o00OOO: position name, type: ad type, ooO0oo: the ad unit id of the position).
// Hook: whoever loads the ad config (the local config server's client) builds it and sets it with setCurrent;
// the placeholder ads take their type from it.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {
    private static volatile ADConfig current;

    public ADPositionList o00OOO;

    public ADConfig(ADPositionList positions) {
        this.o00OOO = positions;
    }

    public static ADConfig getCurrent() {
        return current;
    }

    public static void setCurrent(ADConfig config) {
        current = config;
    }

    /** The ad type of the named position in the current config, or "" if it has none. */
    public static String typeOf(String positionName) {
        ADConfig config = current;
        if (config != null && config.o00OOO != null) {
            for (ADPosition position : config.o00OOO) {
                if (positionName.equals(position.o00OOO) && position.type != null) {
                    return position.type;
                }
            }
        }
        return "";
    }

    public static class ADPositionList extends ArrayList<ADPosition> {
    }

    public static class ADPosition {
        public String o00OOO;
        public String type;
        public String ooO0oo;

        public ADPosition(String name, String type, String unitId) {
            this.o00OOO = name;
            this.type = type;
            this.ooO0oo = unitId;
        }
    }
}
