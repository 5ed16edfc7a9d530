/*
 * Holds data for face verification: a selfie, an ID card number, a name, and three control
 * settings for quality, liveness and spoofing. All six fields are private Strings with plain
 * getters and setters and no checks.
 */
package com.common.base.model.peopleCenter;

public class FaceVerifyInfo {
    private String selfie;

    private String idCardNumber;

    private String name;

    /**
     * The three control values are plain Strings; this class gives them no fixed set of allowed
     * values.
     */
    private String qualityControl;

    private String livenessControl;

    private String spoofingControl;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getLivenessControl() {
        return livenessControl;
    }

    public String getName() {
        return name;
    }

    public String getQualityControl() {
        return qualityControl;
    }

    public String getSelfie() {
        return selfie;
    }

    public String getSpoofingControl() {
        return spoofingControl;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQualityControl(String qualityControl) {
        this.qualityControl = qualityControl;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public void setSpoofingControl(String spoofingControl) {
        this.spoofingControl = spoofingControl;
    }

    @Override
    public String toString() {
        // Joins all six fields in declaration order; unset fields print as null, and the selfie
        // and ID number appear in full in the output.
        return "FaceVerifyInfo{" +
                "selfie='" + selfie + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", name='" + name + '\'' +
                ", qualityControl='" + qualityControl + '\'' +
                ", livenessControl='" + livenessControl + '\'' +
                ", spoofingControl='" + spoofingControl + '\'' +
                '}';
    }
}
