/*
 * Holds one internet hospital service record: patient, consultation type and time, order amount,
 * message count, age, gender, service type and status. All fields are private behind getters and
 * setters that do no checks. Age and gender are boxed Integers while the other numbers are
 * primitives, so only those two can be absent.
 */
package com.common.base.model;

public class InternetHospitalServiceBean {

    private String patientAccountCode;
    private int consultationType;
    private String serviceRecordCode;
    private String createTime;
    private String patientName;
    private double orderAmount;
    private String consultationTime;
    private int messageNumber;
    private Integer age;
    private String ageUnit;
    private Integer gender;
    private int serviceType;
    //状态
    private int status;

    /**
     * May return null, since age is an Integer; unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getConsultationTime() {
        return consultationTime;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Same as getAge: null is possible, and assigning it to an int throws NullPointerException.
     */
    public Integer getGender() {
        return gender;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getPatientAccountCode() {
        return patientAccountCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getServiceRecordCode() {
        return serviceRecordCode;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * Returns the raw int code with no mapping to a name.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts null, which marks the age as absent; ageUnit is kept separately and is not cleared.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setConsultationTime(String consultationTime) {
        this.consultationTime = consultationTime;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPatientAccountCode(String patientAccountCode) {
        this.patientAccountCode = patientAccountCode;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setServiceRecordCode(String serviceRecordCode) {
        this.serviceRecordCode = serviceRecordCode;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
