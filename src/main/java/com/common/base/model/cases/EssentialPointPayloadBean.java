/*
 * Serializable wrapper of one private essentialPoint string; the class has a getter but no setter
 * for it.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class EssentialPointPayloadBean implements Serializable {
    private String essentialPoint;

    public String getEssentialPoint() {
        return essentialPoint;
    }
}
