/*
 * Holds one case that is waiting for an answer, as plain public fields with no logic: patient,
 * disease, doubt, attachments, status and creation time.
 */
package com.common.base.model.cases;

import java.util.List;

public class WaitAnswerCase {
    public String createdTime;
    public String treatmentProvince;
    public List<String> attachments;
    public String diseaseName;
    public String gender;
    public int age;
    public String id;
    public String symptoms;
    public String status;
    public String doubt;
    public String userId;
    public String templateType;
    public String patientProvinceName;
    public String ageUnit;

}
