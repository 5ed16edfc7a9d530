/*
 * Serializable floor entry of three strings (type, config and code), each returned unchanged by
 * its getter.
 */
package com.common.base.model;

import java.io.Serializable;

public class MainFloorData implements Serializable {
    public String floorType;
    public String floorConfig;
    public String code;

    public String getFloorType() {
        return floorType;
    }

    public String getFloorConfig() {
        return floorConfig;
    }

    public String getCode() {
        return code;
    }
}
