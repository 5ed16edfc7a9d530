/*
 * Plain holder for a symptom's code, name and description text.
 */
package com.common.base.model.cases;

public class CaseSymptom {
    public String symptomCode;
    public String symptomName;
    public String symptomDescription;//	症状描述
}
