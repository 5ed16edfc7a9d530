/*
 * Serializable result for one disease: name, typing, contributor, and lists of symptoms and
 * inspection element names waiting to be appended.
 */
package com.common.base.model.medbrain;

import java.io.Serializable;
import java.util.List;

public class MedBrainResults implements Serializable {
    public String diseaseName;
    public String diseaseTyping;
    public List<String> waitAppendSymptoms;
    public List<String> waitAppendInspectionElementNames;
    public String contributorName;
}
