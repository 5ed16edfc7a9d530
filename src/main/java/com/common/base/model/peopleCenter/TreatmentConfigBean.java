/*
 * Serializable settings for one treatment type, read through plain getters.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class TreatmentConfigBean implements Serializable {
    public int type;
    public String priceSuggest;
    public boolean status;
    /**
     * A boxed Double, so getAmount returns null until an amount is assigned, while the primitive
     * fields default to 0 or false.
     */
    public Double amount;
    public boolean scheduleStatus;

    public int getType() {
        return type;
    }

    public String getPriceSuggest() {
        return priceSuggest;
    }

    public boolean isStatus() {
        return status;
    }

    public Double getAmount() {
        return amount;
    }

    public boolean isScheduleStatus() {
        return scheduleStatus;
    }
}
