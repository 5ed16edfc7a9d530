/*
 * Holds eight string values for one recognized-text result: the raw text plus temperature, pulse,
 * breathing rate, blood pressure and an abnormal sign, each with a plain getter and setter.
 * Nothing here is parsed, checked or derived, so every value comes back exactly as it was set, and
 * any of them may be null.
 */
package com.common.base.model.peopleCenter;

public class OCRInquiryCreateResult{

    private String abnormalSign;
    private String bloodPressure;
    private String bodyTemperature;
    private String breatheRate;
    /**
     * The combined bloodPressure string and the separate max and min values are independent
     * fields. Setting one never updates the others, so callers must keep them consistent.
     */
    private String maxBloodPressure;
    private String minBloodPressure;
    private String ocrStr;
    private String pulseRate;

    public String getAbnormalSign() {
        return abnormalSign;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getBodyTemperature() {
        return bodyTemperature;
    }

    public String getBreatheRate() {
        return breatheRate;
    }

    public String getMaxBloodPressure() {
        return maxBloodPressure;
    }

    public String getMinBloodPressure() {
        return minBloodPressure;
    }

    public String getOcrStr() {
        return ocrStr;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public void setAbnormalSign(String abnormalSign) {
        this.abnormalSign = abnormalSign;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public void setBreatheRate(String breatheRate) {
        this.breatheRate = breatheRate;
    }

    public void setMaxBloodPressure(String maxBloodPressure) {
        this.maxBloodPressure = maxBloodPressure;
    }

    public void setMinBloodPressure(String minBloodPressure) {
        this.minBloodPressure = minBloodPressure;
    }

    public void setOcrStr(String ocrStr) {
        this.ocrStr = ocrStr;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }
}
