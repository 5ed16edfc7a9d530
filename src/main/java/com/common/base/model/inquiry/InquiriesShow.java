/*
 * Carries the data shown for one health inquiry and its attached case: identifiers, status
 * strings, timestamps, the creator, the assigned doctor, the doctors involved, the patient, the
 * written solution with prescriptions and feedback, and attached pictures. Values come in through
 * the setters, or by writing the two public fields directly, and go out through the matching
 * getters. Nothing is parsed, checked or computed on the way. The nested types for people and the
 * solution are filled the same way. Every getter and setter passes object references straight
 * through, so lists and nested objects are shared with whoever supplied or read them.
 */
package com.common.base.model.inquiry;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-null field, so each object placed in a field,
 * including Medicine and Disease list elements, must itself be serializable or writing the object
 * fails with NotSerializableException.
 */
public class InquiriesShow implements Serializable {

    /**
     * All timestamps here are plain strings; no format is parsed or enforced, so readers get
     * exactly the text that was set, or null until a setter runs.
     */
    private String assignedTime;
    private String caseCreatedTime;
    /**
     * Case disease names and inquiry diseases are separate lists; the code keeps no link or
     * consistency between them.
     */
    private List<String> caseDiseaseNames;
    private String caseId;

    /**
     * Holds the case's prescriptions; SolutionBean keeps its own prescriptions list of the same
     * element type, and neither is derived from the other.
     */
    private List<Medicine> casePrescriptions;
    private String caseSolvedTime;
    private String caseStatus;
    private String caseTreatmentAdvice;
    private String content;
    private String createdTime;
    /**
     * Creator is an inner class, so a Creator stored here is tied to whichever InquiriesShow
     * instance created it, not necessarily this one.
     */
    private Creator creator;
    private DoctorBean doctor;
    private String doubt;
    private String healthInquiryId;
    private String healthInquirySimpleStatus;
    private String hospitalName;
    private List<String> inquiryDiseases;
    private List<InvolvedDoctorsBean> involvedDoctors;
    private PatientBean patient;
    /**
     * Public with no getter or setter; callers read and replace this list by direct field access,
     * and it is null until assigned.
     */
    public List<Disease> diseasePartInfos;


    private String status;
    /**
     * The solution is a separate nested object; its createdTime and diseases are independent of
     * the case-level createdTime and caseDiseaseNames fields.
     */
    private SolutionBean solution;
    private String CaseSolvedTime;
    /**
     * Pictures and picturesDescription sit side by side, with no count or pairing enforced between
     * them.
     */
    private List<String> pictures;
    private String picturesDescription;
    /**
     * Primitive flag, so it reads false until set and has no unset state like the nullable String
     * fields.
     */
    private boolean statusChangeFlag;
    /**
     * Public field with no accessors, set and read directly; null when never assigned.
     */
    public String inquireType;
    private String treatmentDescription;
    private List<String> treatmentImg;

    /**
     * Each getter returns the stored field as is, so a field that was never set comes back null,
     * or false for the flag.
     */
    public String getAssignedTime() {
        return assignedTime;
    }

    public String getCaseCreatedTime() {
        return caseCreatedTime;
    }

    /**
     * Returns the same list object held here; adding or removing items through the result changes
     * this inquiry too.
     */
    public List<String> getCaseDiseaseNames() {
        return caseDiseaseNames;
    }

    public String getCaseId() {
        return caseId;
    }

    public List<Medicine> getCasePrescriptions() {
        return casePrescriptions;
    }

    public String getCaseSolvedTime() {
        return caseSolvedTime;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public String getCaseTreatmentAdvice() {
        return caseTreatmentAdvice;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Creator getCreator() {
        return creator;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getHealthInquiryId() {
        return healthInquiryId;
    }

    public String getHealthInquirySimpleStatus() {
        return healthInquirySimpleStatus;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<String> getInquiryDiseases() {
        return inquiryDiseases;
    }

    public List<InvolvedDoctorsBean> getInvolvedDoctors() {
        return involvedDoctors;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public SolutionBean getSolution() {
        return solution;
    }

    public String getStatus() {
        return status;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public List<String> getTreatmentImg() {
        return treatmentImg;
    }

    /**
     * The boolean accessor uses the is prefix and returns false until setStatusChangeFlag is
     * called with true.
     */
    public boolean isStatusChangeFlag() {
        return statusChangeFlag;
    }

    public void setAssignedTime(String assignedTime) {
        this.assignedTime = assignedTime;
    }

    public void setCaseCreatedTime(String caseCreatedTime) {
        this.caseCreatedTime = caseCreatedTime;
    }

    /**
     * Each setter keeps the caller's reference without copying and accepts null, replacing any
     * earlier value.
     */
    public void setCaseDiseaseNames(List<String> caseDiseaseNames) {
        this.caseDiseaseNames = caseDiseaseNames;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCasePrescriptions(List<Medicine> casePrescriptions) {
        this.casePrescriptions = casePrescriptions;
    }

    public void setCaseSolvedTime(String caseSolvedTime) {
        this.caseSolvedTime = caseSolvedTime;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public void setCaseTreatmentAdvice(String caseTreatmentAdvice) {
        this.caseTreatmentAdvice = caseTreatmentAdvice;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public void setHealthInquiryId(String healthInquiryId) {
        this.healthInquiryId = healthInquiryId;
    }

    public void setHealthInquirySimpleStatus(String healthInquirySimpleStatus) {
        this.healthInquirySimpleStatus = healthInquirySimpleStatus;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInquiryDiseases(List<String> inquiryDiseases) {
        this.inquiryDiseases = inquiryDiseases;
    }

    public void setInvolvedDoctors(List<InvolvedDoctorsBean> involvedDoctors) {
        this.involvedDoctors = involvedDoctors;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public void setSolution(SolutionBean solution) {
        this.solution = solution;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusChangeFlag(boolean statusChangeFlag) {
        this.statusChangeFlag = statusChangeFlag;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }

    public void setTreatmentImg(List<String> treatmentImg) {
        this.treatmentImg = treatmentImg;
    }

    /**
     * Non-static inner class: creating one needs an enclosing InquiriesShow (outer.new Creator()).
     * Each Creator holds a hidden reference to that outer object, so serializing a Creator writes
     * the outer inquiry as well.
     */
    public class Creator implements Serializable {
        private String imTargetId;
        private String name;
        private String profileImage;
        private String userId;

        public String getImTargetId() {
            return imTargetId;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getUserId() {
            return userId;
        }

        public void setImTargetId(String imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested class, so a patient can be built on its own with new
     * InquiriesShow.PatientBean() and holds no reference to an inquiry.
     */
    public static class PatientBean implements Serializable {
        /**
         * Unit text for patientAge; two ages compare only when their units match, and nothing here
         * converts between units.
         */
        private String ageUnit;
        private String imTargetId;
        /**
         * The card number is kept as a String, so leading zeros and separators survive unchanged.
         */
        private String medicareCardNumber;
        /**
         * An int, so an unset age reads as 0, the same as a real age of zero.
         */
        private int patientAge;
        private String patientCity;
        private String patientDistrict;
        /**
         * District code as an int; 0 when never set, with no separate marker for absence.
         */
        private int patientDistrictCode;
        private String patientGender;
        private String patientId;
        private String patientName;
        private String patientProvince;
        private String profileImage;
        private String street;

        public String getAgeUnit() {
            return ageUnit;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getMedicareCardNumber() {
            return medicareCardNumber;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public String getPatientCity() {
            return patientCity;
        }

        public String getPatientDistrict() {
            return patientDistrict;
        }

        public int getPatientDistrictCode() {
            return patientDistrictCode;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientProvince() {
            return patientProvince;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getStreet() {
            return street;
        }

        public void setAgeUnit(String ageUnit) {
            this.ageUnit = ageUnit;
        }

        public void setImTargetId(String imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setMedicareCardNumber(String medicareCardNumber) {
            this.medicareCardNumber = medicareCardNumber;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientCity(String patientCity) {
            this.patientCity = patientCity;
        }

        public void setPatientDistrict(String patientDistrict) {
            this.patientDistrict = patientDistrict;
        }

        public void setPatientDistrictCode(int patientDistrictCode) {
            this.patientDistrictCode = patientDistrictCode;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientProvince(String patientProvince) {
            this.patientProvince = patientProvince;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * Static nested description of the assigned doctor; its identity, hospital and title fields
     * are all strings that default to null.
     */
    public static class DoctorBean implements Serializable {
        private String hospitalName;
        private String imTargetId;
        private String jobTitle;
        private String name;
        private String profileImage;
        private String userId;
        private String userType;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setImTargetId(String imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * Static nested entry for each doctor in involvedDoctors; unlike DoctorBean it has a numeric
     * level and a tags list but no imTargetId.
     */
    public static class InvolvedDoctorsBean implements Serializable {
        private String hospitalName;
        private String jobTitle;
        /**
         * level reads 0 when never set; the code gives the numbers no meaning or range.
         */
        private int level;
        private String name;
        private String profileImage;
        /**
         * The tags list is stored and returned by reference, like the outer lists.
         */
        private List<String> tags;
        private String userId;
        private String userType;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * Static nested solution record with diagnosis, disease names, formula, health advice,
     * prescriptions and feedback, each null until set.
     */
    public static class SolutionBean implements Serializable {
        private String createdTime;
        private String diagnosis;
        private List<String> diseases;
        /**
         * Feedback object, null until setFeedback is called.
         */
        private FeedbackBean feedback;
        private String formula;
        private String healthAdvice;
        private List<Medicine> prescriptions;
        /**
         * Public with no accessors, like the outer diseasePartInfos; the two lists are independent
         * fields.
         */
        public List<Disease> diseasePartInfos;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public List<String> getDiseases() {
            return diseases;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public String getFormula() {
            return formula;
        }

        public String getHealthAdvice() {
            return healthAdvice;
        }

        public List<Medicine> getPrescriptions() {
            return prescriptions;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public void setDiseases(List<String> diseases) {
            this.diseases = diseases;
        }

        public void setFeedback(FeedbackBean feedback) {
            this.feedback = feedback;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        public void setHealthAdvice(String healthAdvice) {
            this.healthAdvice = healthAdvice;
        }

        public void setPrescriptions(List<Medicine> prescriptions) {
            this.prescriptions = prescriptions;
        }
    }
}
