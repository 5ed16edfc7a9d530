/*
 * Holds one guidance record as plain public fields with no methods or checks: the request text and
 * answer, patient details, timestamps, the consultant, a chat target and a list of appointment
 * entries that each carry their own patient block. Every field is a reference type, so any of them
 * may be null and callers must check before use.
 */
package com.common.base.model;

import java.util.List;

public class GuidanceDTO {

    public String id;
    public String userId;
    public String guidanceAppointmentStatus;
    public String status;
    public String description;
    public String answer;
    public PatientDTO patientInfo;
    public String createdTime;
    public String updatedTime;
    /**
     * Each entry has its own guidanceId and userId, and this class never checks them against the
     * outer id and userId.
     */
    public List<AppointmentInfoList> appointmentInfoList;
    public String medbrainDisease; // 疾病名称
    public String medicalSubject;  // 专科

    public String answerTime;
    public String consultantId;
    public String consultantName;
    public String imTargetId;//环信账号

    public static class PatientDTO {
        public String realName;
        public String patientGender;
        public String certificateType;
        public String certificateNum;
        public String phoneNum;
        public String patientId;
        public String patientName;
        public String patientAge;
        public String ageUnit;
    }

    public static class AppointmentInfoList {
        public String id;
        public String guidanceId;
        public String userId;
        public String totalAmount;
        public String paymentDeadline;
        public String payAmount;
        public String paidTime;
        public String appointmentNumber;
        public String status;
        public String createdTime;
        public PatientInfo patientInfo;
    }

    /**
     * Has the same fields as PatientDTO but is a separate type, so an instance of one cannot be
     * assigned to a field declared as the other.
     */
    public static class PatientInfo {
        public String realName;
        public String patientGender;
        public String certificateType;
        public String certificateNum;
        public String phoneNum;
        public String patientId;
        public String patientName;
        public String patientAge;
        public String ageUnit;
    }
}
