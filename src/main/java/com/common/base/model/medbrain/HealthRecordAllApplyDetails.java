/*
 * Public-field record of account codes plus editStatus and applyStatus ints, which read 0 until
 * assigned.
 */
package com.common.base.model.medbrain;

public class HealthRecordAllApplyDetails {

    public String doctorAccountCode;
    public String residentAccountCode;
    public String residentUserCode;
    public int editStatus;
    public int applyStatus;
}
