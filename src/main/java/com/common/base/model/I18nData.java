/*
 * Serializable code and name pair, both exposed through read-only getters.
 */
package com.common.base.model;

import java.io.Serializable;

public class I18nData implements Serializable {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
