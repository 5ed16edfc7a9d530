/*
 * Public-field record of a doctor's details and an int status that reads 0 until assigned.
 */
package com.common.base.model.medbrain;

public class HealthRecordApplyDetails {
    public String doctorAccountCode;
    public String residentAccountCode;
    public String doctorName;
    public String profile;
    public String doctorUserCode;
    public int status;
}
