package com.common.base.model.medbrain;

import java.io.Serializable;

public class MedBrainResults implements Serializable {
    public String diseaseName;
    public String diseaseTyping;
    public boolean waitAppendSymptoms;
    public boolean waitAppendInspectionElementNames;
    public String contributorName;
}
