/*
 * Wraps a list of DoctorCertify records together with an existence flag and the latest
 * certification status.
 */
package com.common.base.model.peopleCenter;

import java.util.List;

/**
 * Description:专家认证基本信息
 */
public class DoctorCertifiedList {
    private List<DoctorCertify> certificationAttestationRecordResVos;

    private boolean isExisted;
    /**
     * -1初始值
     * #退回
     * 0  #无需认证 不用做任何处理
     * 1  #认证通过
     * 2  #待审核
     * 3  #审核未通过
     * 4  #重新申请时未通过
     * 5  #重新申请
     * 6  #待可修改内容审核
     */
    private int lastedStatus;

    public List<DoctorCertify> getCertificationAttestationRecordResVos() {
        return certificationAttestationRecordResVos;
    }

    /**
     * Returns the raw code from the field's list, -1 through 6. If the value is never set, the
     * field defaults to 0, which that list reads as no certification needed rather than the -1
     * initial value.
     */
    public int getLastedStatus() {
        return lastedStatus;
    }

    public boolean isExisted() {
        return isExisted;
    }

    public void setCertificationAttestationRecordResVos(List<DoctorCertify> certificationAttestationRecordResVos) {
        this.certificationAttestationRecordResVos = certificationAttestationRecordResVos;
    }

    public void setExisted(boolean existed) {
        isExisted = existed;
    }

    public void setLastedStatus(int lastedStatus) {
        this.lastedStatus = lastedStatus;
    }
}
