/*
 * One setting as a code and value pair; the empty constructor leaves both null.
 */
package com.common.base.model;

import java.io.Serializable;

public class AppSettings implements Serializable {
    public String value;
    public String code;

    public AppSettings() {
    }

    public AppSettings(String code, String value) {
        this.code = code;
        this.value = value;
    }
}
