/*
 * Holds six configuration values as strings, filled from JSON by Gson. The SerializedName
 * annotations tie each field to an upper-case key, and the getters and setters only read and write
 * the stored value. The class is Serializable, so the whole bean can also be passed or stored
 * through Java serialization.
 */
package com.common.base.model.peopleCenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerConfigBean implements Serializable {
    /**
     * Gson matches the key given in the annotation, not the Java field name. Fields can be renamed
     * freely, but changing an annotation value changes which JSON key is read and written.
     */
    @SerializedName("ANSWER_DOUBTS")
    private String answerDoubts;
    @SerializedName("GRAPHIC_CONSULTATION")
    private String graphicConsultation;
    @SerializedName("ONLINE_VIDEO_CONSULTATION")
    private String onlineVideoConsultation;
    @SerializedName("ONLINE_VOICE_CONSULTATION")
    private String onlineVoiceConsultation;
    @SerializedName("PAID_HEALTH_INQUIRY")
    private String paidHealthInquiry;
    @SerializedName("SMO")
    private String smo;

    public String getAnswerDoubts() {
        return answerDoubts;
    }

    public String getGraphicConsultation() {
        return graphicConsultation;
    }

    public String getOnlineVideoConsultation() {
        return onlineVideoConsultation;
    }

    public String getOnlineVoiceConsultation() {
        return onlineVoiceConsultation;
    }

    public String getPaidHealthInquiry() {
        return paidHealthInquiry;
    }

    public String getSmo() {
        return smo;
    }

    public void setAnswerDoubts(String answerDoubts) {
        this.answerDoubts = answerDoubts;
    }

    public void setGraphicConsultation(String graphicConsultation) {
        this.graphicConsultation = graphicConsultation;
    }

    public void setOnlineVideoConsultation(String onlineVideoConsultation) {
        this.onlineVideoConsultation = onlineVideoConsultation;
    }

    public void setOnlineVoiceConsultation(String onlineVoiceConsultation) {
        this.onlineVoiceConsultation = onlineVoiceConsultation;
    }

    public void setPaidHealthInquiry(String paidHealthInquiry) {
        this.paidHealthInquiry = paidHealthInquiry;
    }

    public void setSmo(String smo) {
        this.smo = smo;
    }
}
