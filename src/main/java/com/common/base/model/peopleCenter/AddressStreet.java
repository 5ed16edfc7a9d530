/*
 * Serializable street entry of name and code, each readable as a field or through a getter.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AddressStreet implements Serializable {
    public String name;
    public String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
