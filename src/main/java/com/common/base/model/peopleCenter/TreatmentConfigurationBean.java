/*
 * Serializable service configuration flags and price; the boxed Boolean and Double fields can be
 * null, while the primitive ones default to false or 0.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class TreatmentConfigurationBean implements Serializable {
    public int healthConsultationStatus;
    public Boolean businessCode;
    public Boolean smoStatus;
    public boolean haveHealthConsultationStatus;
    public boolean haveSmoStatus;
    public boolean haveBusinessStatus;
    public Double smoPrice;
}
