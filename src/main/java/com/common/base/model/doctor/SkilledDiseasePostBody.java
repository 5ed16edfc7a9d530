/*
 * Serializable request body that carries diseases as a single string; its only constructor
 * requires that string.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class SkilledDiseasePostBody implements Serializable {
    public String diseases;

    public SkilledDiseasePostBody(String diseases) {
        this.diseases = diseases;
    }
}
