/*
 * Request body for an internet hospital application. Gson serializes it under the names in each
 * SerializedName annotation, and it is also Serializable so it can be passed around whole. Every
 * field is private and set through its setter. The flags are boxed Boolean and the practice fields
 * are boxed Integer, so each stays null until set. Gson by default leaves null fields out of the
 * JSON it writes, so an unset field is absent rather than false or zero. The two image lists are
 * stored and returned as the same list objects that were handed in.
 */
package com.common.base.model.peopleCenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description:申请互联网医院
 */

public class ApplyInternetHospitalBody implements Serializable {

    /**
     * 电子签名
     */
    @SerializedName("digitalSignature")
    private String digitalSignature;

    /**
     * 电子执业照
     */
    @SerializedName("electronicLicense")
    private List<String> electronicLicense;
    /**
     * 固定值
     */
    @SerializedName("businessCode")
    private Boolean businessCode;

    /**
     * 独立临床经验
     */
    @SerializedName("independentClinicalExperience")
    private String independentClinicalExperience;

    /**
     * 工作状态
     */
    @SerializedName("workStatus")
    private String workStatus;

    /**
     * 执业身份证明照片
     */
    @SerializedName("idCardImage")
    private List<String> idCardImage;

    /**
     * 是否处于全科医生助理服务中
     */
    @SerializedName("smoStatus")
    private Boolean smoStatus;

    /**
     * 是否借用他人账号
     */
    @SerializedName("hasServer")
    private Boolean hasServer;

    /**
     * 是否尝试过让患者直接使用网络电话向您咨询问诊
     */
    @SerializedName("healthConsultationStatus")
    private Boolean healthConsultationStatus;

    /**
     * 执业资质
     */
    @SerializedName("practicingPhysicianType")
    private Integer practicingPhysicianType;
    /**
     * 执业范围
     */
    @SerializedName("practicingPhysicianRange")
    private Integer practicingPhysicianRange;

    /**
     * 执业分级
     */
    @SerializedName("practicingPhysicianLevel")
    private Integer practicingPhysicianLevel;

    /**
     * Returns null if setBusinessCode was never called; assigning that to a primitive boolean
     * throws a NullPointerException on unboxing.
     */
    public Boolean getBusinessCode() {
        return businessCode;
    }

    public String getDigitalSignature() {
        return digitalSignature;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in the body that
     * is sent later.
     */
    public List<String> getElectronicLicense() {
        return electronicLicense;
    }

    public Boolean getHasServer() {
        return hasServer;
    }

    public Boolean getHealthConsultationStatus() {
        return healthConsultationStatus;
    }

    public List<String> getIdCardImage() {
        return idCardImage;
    }

    public String getIndependentClinicalExperience() {
        return independentClinicalExperience;
    }

    /**
     * The three practice getters return Integer and may return null; nothing in this class checks
     * their range.
     */
    public Integer getPracticingPhysicianLevel() {
        return practicingPhysicianLevel;
    }

    public Integer getPracticingPhysicianRange() {
        return practicingPhysicianRange;
    }

    public Integer getPracticingPhysicianType() {
        return practicingPhysicianType;
    }

    public Boolean getSmoStatus() {
        return smoStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Accepts null, which leaves businessCode out of the written JSON under Gson's default
     * settings.
     */
    public void setBusinessCode(Boolean businessCode) {
        this.businessCode = businessCode;
    }

    public void setDigitalSignature(String digitalSignature) {
        this.digitalSignature = digitalSignature;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy; setIdCardImage does the same.
     */
    public void setElectronicLicense(List<String> electronicLicense) {
        this.electronicLicense = electronicLicense;
    }

    public void setHasServer(Boolean hasServer) {
        this.hasServer = hasServer;
    }

    public void setHealthConsultationStatus(Boolean healthConsultationStatus) {
        this.healthConsultationStatus = healthConsultationStatus;
    }

    public void setIdCardImage(List<String> idCardImage) {
        this.idCardImage = idCardImage;
    }

    public void setIndependentClinicalExperience(String independentClinicalExperience) {
        this.independentClinicalExperience = independentClinicalExperience;
    }

    public void setPracticingPhysicianLevel(Integer practicingPhysicianLevel) {
        this.practicingPhysicianLevel = practicingPhysicianLevel;
    }

    public void setPracticingPhysicianRange(Integer practicingPhysicianRange) {
        this.practicingPhysicianRange = practicingPhysicianRange;
    }

    public void setPracticingPhysicianType(Integer practicingPhysicianType) {
        this.practicingPhysicianType = practicingPhysicianType;
    }

    public void setSmoStatus(Boolean smoStatus) {
        this.smoStatus = smoStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
