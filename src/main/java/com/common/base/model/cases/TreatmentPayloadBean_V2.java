/*
 * Holds the same two public text fields as TreatmentPayloadBean, without any stage list.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class TreatmentPayloadBean_V2 implements Serializable{

    public String medicalTreatment;
    public String surgicalTreatment;
}
