/*
 * Serializable data holder for one doctor's diagnosis of a case: ids, doctor details, advice
 * texts, disease lists, prescriptions, and an automatically produced part kept in the nested
 * MedBrainAutoDiagnosePartBean. No method computes anything. Each accessor reads or writes exactly
 * one field. Many fields are public and have no accessor, so callers read and write them directly.
 * Serialization goes through the fields themselves, so every field type reached from a Diagnosis
 * being serialized must itself be serializable. That is why the nested bean implements
 * Serializable.
 */
package com.common.base.model.doctor;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

public class Diagnosis implements Serializable {
    /**
     * Primitive int, so it reads 0 until setDiagnoseId is called, and 0 cannot be told apart from
     * a stored id of 0; treatmentId behaves the same way.
     */
    private int diagnoseId;
    private String diagnosis;
    private String doctorName;
    private String diagnosisTime;
    private int treatmentId;
    private String treatment;
    private String receiverId;
    private String doctorId;
    private String disease;//可能的疾病名称
    /**
     * caseId has no accessor; callers set and read the public field directly.
     */
    public String caseId;
    /**
     * type is public and also has getType and setType; both paths reach this same field, so a
     * direct write is seen by getType.
     */
    public String type;
    private String branch;//病因分支
    private String branchCode;//病因代码
    private String comment;//病因解析
    private String medicineExperience;//用药经验
    /**
     * essentiaalPoint and essentialPoint below are two separate fields with their own accessors;
     * writing one leaves the other unchanged.
     */
    private String essentiaalPoint;//精要/真知灼见
    private String diagnosisAdvice;//诊断建议
    private String branchAdvice;//病因分支建议
    private String branchCodeAdvice;//病因代码建议
    private String secondMedicalOpinion;
    private String healthAdvice;//health_advice
    private String treatmentAdvice;//诊断治疗建议
    private String essentialPoint;
    /**
     * Boxed Boolean, so it has three states: null when never set, true or false. Unboxing the
     * result of getIsedit into a boolean throws NullPointerException while it is still null.
     */
    private Boolean isedit;//标识是否为已编辑状态
    private String diseaseName;//disease_name
    /**
     * The getters for list fields return the same list reference their setters stored, with no
     * copy. Adding to or clearing a returned list changes this Diagnosis too.
     */
    private List<String> diseases;//diseases
    private List<String> diseaseNames;//disease_names
    private List<String> distributionReasons;//distribution_reasons
    private List<Medicine> prescriptions;
    /**
     * Stays null until setMedBrainAutoDiagnosePart is called, so callers must check for null
     * before reading its lists or flags.
     */
    private MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePart;
    /**
     * These public accepted lists belong to Diagnosis itself and are separate from the lists with
     * the same names inside medBrainAutoDiagnosePart; filling one set does not fill the other.
     */
    public List<String> acceptedDiagnosisAdvices;
    public List<String> acceptedEssentialPoints;
    public List<String> acceptedTreatmentSchemes;
    public List<String> tcmSymptoms;
    public List<String> acceptedDoubts;
    public List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms;
    public SelectTcmDiseaseBean tcmDiseaseBean;
    /**
     * IsNeedMedicine is public with no accessor and is false until assigned.
     */
    public boolean IsNeedMedicine;
    public List<Disease> diseasePartInfos;
    public CaseDetail.DoubtPartBean doubtPart;
    /**
     * Reached through isAuthPublish() and setAuthPublish(), the boolean naming that JavaBeans
     * introspection reads as a property called authPublish rather than isAuthPublish.
     */
    private boolean isAuthPublish;   //权限状态
    public boolean isAccept; //医生评价是否采纳
    public List<String> doubtAnswers;
    public String modelVersion;
    public String doubtAnswer;
    /**
     * mdoctors is reached only through getMdoctors and setMdoctors, which share the list reference
     * as described above.
     */
    private List<AccountInfo> mdoctors;
    public boolean answeredByMedBrain;


    public boolean isAuthPublish() {
        return isAuthPublish;
    }

    public void setAuthPublish(boolean authPublish) {
        isAuthPublish = authPublish;
    }

    /**
     * Static nested, so it can be created without an enclosing Diagnosis. It implements
     * Serializable because serializing a Diagnosis whose medBrainAutoDiagnosePart is non-null
     * would otherwise throw NotSerializableException.
     */
    public static class MedBrainAutoDiagnosePartBean implements Serializable {
        /**
         * continueAsk is private and has a getter but no setter, so isContinueAsk returns false
         * unless something fills the field by reflection.
         */
        private boolean continueAsk;
        private String essentialPoint;
        private List<String> acceptedDiagnosisAdvices;
        private List<String> acceptedEssentialPoints;
        private List<String> acceptedTreatmentSchemes;
        private List<String> acceptedDoubts;

        public boolean isContinueAsk() {
            return continueAsk;
        }

        public String getEssentialPoint() {
            return essentialPoint;
        }

        public List<String> getAcceptedDiagnosisAdvices() {
            return acceptedDiagnosisAdvices;
        }

        public List<String> getAcceptedEssentialPoints() {
            return acceptedEssentialPoints;
        }

        public List<String> getAcceptedTreatmentSchemes() {
            return acceptedTreatmentSchemes;
        }

        public List<String> getAcceptedDoubts() {
            return acceptedDoubts;
        }

        public void setAcceptedDoubts(List<String> acceptedDoubts) {
            this.acceptedDoubts = acceptedDoubts;
        }

        public void setAcceptedDiagnosisAdvices(List<String> acceptedDiagnosisAdvices) {
            this.acceptedDiagnosisAdvices = acceptedDiagnosisAdvices;
        }

        public void setAcceptedEssentialPoints(List<String> acceptedEssentialPoints) {
            this.acceptedEssentialPoints = acceptedEssentialPoints;
        }

        public void setAcceptedTreatmentSchemes(List<String> acceptedTreatmentSchemes) {
            this.acceptedTreatmentSchemes = acceptedTreatmentSchemes;
        }

        public void setEssentialPoint(String essentialPoint) {
            this.essentialPoint = essentialPoint;
        }
    }

    public int getDiagnoseId() {
        return diagnoseId;
    }

    public void setDiagnoseId(int diagnoseId) {
        this.diagnoseId = diagnoseId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public int getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(int treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMedicineExperience() {
        return medicineExperience;
    }

    public void setMedicineExperience(String medicineExperience) {
        this.medicineExperience = medicineExperience;
    }

    public String getEssentiaalPoint() {
        return essentiaalPoint;
    }

    public void setEssentiaalPoint(String essentiaalPoint) {
        this.essentiaalPoint = essentiaalPoint;
    }

    public String getDiagnosisAdvice() {
        return diagnosisAdvice;
    }

    public void setDiagnosisAdvice(String diagnosisAdvice) {
        this.diagnosisAdvice = diagnosisAdvice;
    }

    public String getBranchAdvice() {
        return branchAdvice;
    }

    public void setBranchAdvice(String branchAdvice) {
        this.branchAdvice = branchAdvice;
    }

    public String getBranchCodeAdvice() {
        return branchCodeAdvice;
    }

    public void setBranchCodeAdvice(String branchCodeAdvice) {
        this.branchCodeAdvice = branchCodeAdvice;
    }

    public String getSecondMedicalOpinion() {
        return secondMedicalOpinion;
    }

    public void setSecondMedicalOpinion(String secondMedicalOpinion) {
        this.secondMedicalOpinion = secondMedicalOpinion;
    }

    public String getHealthAdvice() {
        return healthAdvice;
    }

    public void setHealthAdvice(String healthAdvice) {
        this.healthAdvice = healthAdvice;
    }

    public String getTreatmentAdvice() {
        return treatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        this.treatmentAdvice = treatmentAdvice;
    }

    public String getEssentialPoint() {
        return essentialPoint;
    }

    public void setEssentialPoint(String essentialPoint) {
        this.essentialPoint = essentialPoint;
    }

    public Boolean getIsedit() {
        return isedit;
    }

    public void setIsedit(Boolean isedit) {
        this.isedit = isedit;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<String> diseases) {
        this.diseases = diseases;
    }

    public List<String> getDiseaseNames() {
        return diseaseNames;
    }

    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public List<String> getDistributionReasons() {
        return distributionReasons;
    }

    public void setDistributionReasons(List<String> distributionReasons) {
        this.distributionReasons = distributionReasons;
    }

    public List<Medicine> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<Medicine> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public MedBrainAutoDiagnosePartBean getMedBrainAutoDiagnosePart() {
        return medBrainAutoDiagnosePart;
    }

    public void setMedBrainAutoDiagnosePart(MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePart) {
        this.medBrainAutoDiagnosePart = medBrainAutoDiagnosePart;
    }

    public List<AccountInfo> getMdoctors() {
        return mdoctors;
    }

    public void setMdoctors(List<AccountInfo> mdoctors) {
        this.mdoctors = mdoctors;
    }

    /**
     * Static plain holder of a question text, its answer and an int num that is 0 until assigned;
     * unlike Diagnosis it does not implement Serializable.
     */
    public static class Question {
        public String question;
        public String answer;
        public int num;
    }
}
