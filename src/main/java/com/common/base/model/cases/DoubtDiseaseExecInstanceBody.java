/*
 * Serializable request body holding an age made of a unit string and an int value, a gender, and a
 * list of determined symptom strings. The list and the age object are null until assigned.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class DoubtDiseaseExecInstanceBody implements Serializable {
    public DoubtDiseaseExecInstanceBody.AgeBean age;
    public String gender;
    public List<String> determinedSymptoms;

    public static class AgeBean implements Serializable {
        public String unit;
        public int value;
    }
}
