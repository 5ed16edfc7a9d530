/*
 * Holds one symptom search hit, a code and a display name, both null until their setters run.
 */
package com.common.base.model.cases;

public class SearchSymptomBean {


    /**
     * code : 67764d4f54a111ef8a6bfa163efc81e5
     * symptomName : 小便苦涩难解 (4)
     */

    private String code;
    private String symptomName;

    public String getCode() {
        return code;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }
}
