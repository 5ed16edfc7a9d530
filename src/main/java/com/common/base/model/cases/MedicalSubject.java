/*
 * Serializable code-and-name pair read through getters; both fields are public and null until set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class MedicalSubject implements Serializable {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
