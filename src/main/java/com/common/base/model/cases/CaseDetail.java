/*
 * Holds one medical case as a serializable data object: patient identity, diagnoses, histories,
 * examinations, treatment reports, appended reports, distribution records and review state. These
 * sit mostly in public fields, or in private fields behind plain accessors. Nested beans group the
 * symptom, doubt, personal-history and treatment-report parts. Three methods do more than store
 * values: getCaseTagList reads tag entries out of the loosely typed extensionFields map, getStatus
 * and getFlag substitute defaults for missing values, and isEmpty decides emptiness from the
 * assistant examination part alone. No method other than the setters changes state, so no call
 * order is required.
 */
package com.common.base.model.cases;

import com.common.base.model.AccountInfo;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.search.Medicinal;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CaseDetail implements Serializable {
    public final static int TYPE_HEADER = 0x01;
    /**
     * Changing this value makes instances that were serialized with the old value fail to
     * deserialize with InvalidClassException. Java serialization also throws
     * NotSerializableException if any object reached from these fields does not implement
     * Serializable, for example a value placed inside extensionFields.
     */
    private static final long serialVersionUID = 1L;
    private String flag;
    public String ownerInstitutionId;//所属机构ID
    public String topic;
    private String id;
    private String patientId;
    private String patientName;
    private String patientProfileImage;
    public String patientProfession;
    public String name;
    //病例摘要
    public String caseSummary;
    public String publishStatus;
    private String status;
    public List<String> unqualifiedReasons;
    public List<String> featuredReasons;
    private String hospitalId;
    private String rejectBy;
    private String rejectReason;
    private String rejectTime;
    private String createdBy;
    private String createdTime;
    public List<String> treatmentAttachments;
    public List<String> nursingAttachments;
    public String others;//其他
    public String displayTime;//发表时间 - 创建时间
    public String lastReceiverId;

    public String firstDiagnosis;//初步诊断
    public List<String> westernMedicineDiagnosis;//西医诊断
    public List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms;//中医诊断
    public List<String> tcmSymptoms;
    /**
     * Holds one entry per DistributionDiaries record and is reachable only through
     * getDistributionDiaries and setDistributionDiaries, which hand out and store the caller's
     * list itself.
     */
    private List<DistributionDiaries> distributionDiaries;
    public List<Medicinal> relatedDrugs;//检索 - 用药方案

    public String pastMedicalHistory;//既往病史
    public String personalHistory;//个人史
    public String nursingHistory;//护理风险评估
    public String phisicalExamination;//体格检查
    /**
     * Holds the structured treatment report; the private treatment string reached by getTreatment
     * is a separate value, and neither is derived from the other.
     */
    public TreatmentReportEntity treatmentReport;//诊疗方案
    public List<CaseAppendReport> caseAppendReports;//补充报告
    public List<CaseAppendReportFromSingleInterface> caseAppendReportFromSingleInterfaces;//补充外部报告(单个接口)
    public List<CaseAppendTreatment> caseAppendTreatments;//补充诊疗方案
    public List<CaseAppendDesc> caseAppendDescs;//补充描述

    public String livingHabits;//	生活习惯（饮食、睡眠、大小便、月经）
    public SymptomPartBean symptomPart;//描述某一症状的信息
    public String minBloodPressure;
    public String maxBloodPressure;
    public String bodyTemperature;
    public String pulseRate;
    public String breatheRate;
    public String healthInquiryId;
    /**
     * This field is private and reached only via getHealthInquirySolution and
     * setHealthInquirySolution, while healthInquiryId beside it is public.
     */
    private InquiriesShow.SolutionBean healthInquirySolution;

    /**
     * Has the same element type as the public serviceAssessments below but is a separate list, so
     * setting one leaves the other untouched.
     */
    private List<AnswerAssessments> answerAssessments;
    public List<AnswerAssessments> serviceAssessments;
    private List<String> attachments;
    public DoubtPartBean doubtPart;
    private List<String> doubtAttachments;
    private String doubt;

    /**
     * Loosely typed data read by getCaseTagList: under a field key it expects a list whose first
     * element is a map holding a "value" list of maps with String fragmentId, name, detail and
     * type entries.
     */
    public Map<String, Object> extensionFields;
    public List<String> caseTags;
    public List<String> diseaseNames;
    /**
     * Primitive, so it reads 0 when never set; there is no separate marker for an absent district.
     */
    private int patientDistrict;//患者所在地
    /**
     * Also reads 0 when never set; the unit for this number is kept apart in the public ageUnit
     * string, so age alone does not fix its scale.
     */
    private int age;
    public String ageUnit;
    private String gender;
    public List<Disease> diseasePartInfos;
    private String classifier;//申请人
    private String diseaseName;//疾病名称
    public WriteCaseV3 v3;
    public WriteCaseV3.UsedProductPartBean usedProductPart;//使用产品
    public WriteCaseV3.FamilyHeredityPartBean familyHeredityPart;

    private String caseQuality;//病例质量
    private String treatment;//诊疗方案
    private List<String> medicalSubjects;//适用科室
    public List<String> medicalFields;
    private String medicalBranch;//适用疾病分支
    private String medicalTime;//就诊时间
    private String treatmentInstitution;//诊疗机构
    private String treatmentInstitutionId;//诊疗机构ID
    private String treatmentProvince;//诊疗省
    private String treatmentCity;//诊疗市
    private boolean patientChannel;//是否是患者渠道
    private boolean published;

    public String symptoms;//主诉
    /**
     * isEmpty looks only at this field; the assistantExamination field further down has the same
     * type but is not consulted.
     */
    public AssistantExamination assistantExaminationPart;//辅助
    public PastMedicalHistoryBean pastMedicalHistoryPart;//既往史
    public HashMap<String, AccountInfo> doctorsMap;
    public List<AuxiliaryExaminationPart> auxiliaryExaminationPart;
    public PersonalHistoryPart personalHistoryPart;//个人

    /**
     * Boxed Double, so it may be null; unboxing it without a check throws NullPointerException.
     */
    public Double lastTime;//患病时长
    public String lastTimeUnit;//患病时间单位

    public static class PersonalHistoryPart implements Serializable {
        public String personalHistorySentence;//句子
        public List<String> historyDiseases;//疾病标点符号
    }

    /**
     * The private symptoms list is reached only through getSymptomsX and setSymptomsX; hpi and
     * symptomSentence are plain public strings next to it.
     */
    public static class SymptomPartBean implements Serializable {
        private List<SymptomsBean> symptoms;
        public String hpi;//现病史信息
        public String symptomSentence;

        public List<SymptomsBean> getSymptomsX() {
            return symptoms;
        }

        public void setSymptomsX(List<SymptomsBean> symptoms) {
            this.symptoms = symptoms;
        }

        /**
         * One symptom entry: name and description go through accessors, while type is a public
         * field.
         */
        public static class SymptomsBean implements Serializable {
            private String name;//具体症状
            private String description;//更详细

            public String type;//主诉病史类型

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Wraps a list of DoubtsBean, each pairing one doubt string (reached through getDoubtX and
     * setDoubtX) with its answer; this is separate from the top-level doubt string and
     * doubtAttachments of the case.
     */
    public static class DoubtPartBean implements Serializable {
        private List<DoubtsBean> doubts;

        public List<DoubtsBean> getDoubts() {
            return doubts;
        }

        public void setDoubts(List<DoubtsBean> doubts) {
            this.doubts = doubts;
        }

        public static class DoubtsBean implements Serializable {
            private String answer;
            private String doubt;

            public String getAnswer() {
                return answer;
            }

            public String getDoubtX() {
                return doubt;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setDoubtX(String doubt) {
                this.doubt = doubt;
            }
        }
    }

    /**
     * Groups the parts of a treatment report as free text, plus a StageBean for the stages.
     */
    public static class TreatmentReportEntity implements Serializable {
        public String inspection;//实验室化验
        public String essentialPoint;//关键点
        public String diagnosticConclusion;//诊断结论
        public String treatment;//治疗方案
        public String outHospital;//出院
        public String followup;//随访
        public StageBean treatmentStages;//疗程
    }

    /**
     * Created as an empty list with each new instance, so callers can add positions without a null
     * check unless something later assigns null.
     */
    public List<Integer> positionIndex = new ArrayList<>();//选中的集合项位置
    /**
     * Declared as HashMap but created as a LinkedHashMap, so iterating it yields keys in the order
     * they were first put, which a plain HashMap would not guarantee.
     */
    public HashMap<Integer, List<Integer>> itemControl = new LinkedHashMap<>();

    public String eatingHabits;//	饮食习惯
    public String exerciseHabits;//	运动习惯
    public String physiologicalState;//	生理状态
    public String otherHabits;//	其他嗜好
    public String mentalStatus;//	精神状态
    public AssistantExamination assistantExamination;//	辅助检查

    public String modelVersion;

    public String templateType;
    /**
     * Builds CaseTag objects from extensionFields under fieldKey and returns a new list that is
     * never null. Example: {fieldKey: [{value: [{fragmentId:"a", name:"b", detail:"c",
     * type:"d"}]}]} yields one CaseTag("a","b","c","d"). A null or empty map, a missing key or a
     * missing "value" gives an empty list.
     */
    public List<CaseTag> getCaseTagList(String fieldKey) {
        List<CaseTag> caseTagList = new ArrayList<>();
        if (extensionFields == null || extensionFields.size() == 0) {
            return caseTagList;
        }
        try {
            // The casts are unchecked, so a wrong shape is not caught here; it surfaces as
            // ClassCastException where an element is used, and the catch below absorbs that.
            List topic = (List<Map<String, Object>>) extensionFields.get(fieldKey);
            if (topic == null) {
                return caseTagList;
            }
            // Only the first element is read and any further ones are ignored; an empty list
            // throws IndexOutOfBoundsException, which ends in an empty result.
            Map<String, Object> glo = ((Map<String, Object>) topic.get(0));
            List<Map<String, Object>> list = (List<Map<String, Object>>) glo.get("value");
            if (list == null) {
                return caseTagList;
            }
            for (int i = 0; i < list.size(); i++) {
                // A missing key gives a null argument to CaseTag rather than skipping the entry; a
                // null element throws NullPointerException here.
                Map<String, Object> m = list.get(i);
                String fragmentId = (String) m.get("fragmentId");
                String name = (String) m.get("name");
                String detail = (String) m.get("detail");
                String type = (String) m.get("type");
                caseTagList.add(new CaseTag(fragmentId, name, detail, type));
            }
        } catch (Exception e) {
        }
        // Any exception during parsing ends the loop while keeping the tags added so far: if the
        // third entry holds a non-String name, the first two tags are returned and later entries
        // are dropped.
        return caseTagList;
    }

    public String getRejectBy() {
        return rejectBy;
    }

    public String getPatientProfileImage() {
        return patientProfileImage;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    /**
     * StringUtils.isEmpty decides the fallback, so a status it judges empty comes back as ""
     * rather than as the stored value.
     */
    public String getStatus() {
        return StringUtils.isEmpty(status) ? "" : status;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getDoubt() {
        return doubt;
    }

    public List<AnswerAssessments> getAnswerAssessments() {
        return answerAssessments;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getId() {
        return id;
    }

    public List<AuxiliaryExaminationPart> getAuxiliaryExaminationPart() {
        return auxiliaryExaminationPart;
    }

    public AssistantExamination getAssistantExaminationPart() {
        return assistantExaminationPart;
    }

    public InquiriesShow.SolutionBean getHealthInquirySolution() {
        return healthInquirySolution;
    }

    public List<DistributionDiaries> getDistributionDiaries() {
        return distributionDiaries;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made by the caller change this case.
     */
    public HashMap<String, AccountInfo> getDoctorsMap() {
        return doctorsMap;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getCaseQuality() {
        return caseQuality;
    }

    /**
     * Returns 0 when age was never set, which callers cannot tell apart from a stored 0.
     */
    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getClassifier() {
        return classifier;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFirstDiagnosis() {
        return firstDiagnosis;
    }

    public int getPatientDistrict() {
        return patientDistrict;
    }


    public String getMedicalTime() {
        return medicalTime;
    }

    public String getTreatmentInstitution() {
        return treatmentInstitution;
    }

    public String getTreatmentInstitutionId() {
        return treatmentInstitutionId;
    }

    public String getTreatment() {
        return treatment;
    }

    public List<String> getTreatmentAttachments() {
        return treatmentAttachments;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getMedicalBranch() {
        return medicalBranch;
    }

    public List<String> getMedicalSubjects() {
        return medicalSubjects;
    }

    public String getTreatmentProvince() {
        return treatmentProvince;
    }

    public String getTreatmentCity() {
        return treatmentCity;
    }

    public void setAnswerAssessments(List<AnswerAssessments> answerAssessments) {
        this.answerAssessments = answerAssessments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public boolean isPatientChannel() {
        return patientChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuxiliaryExaminationPart(List<AuxiliaryExaminationPart> auxiliaryExaminationPart) {
        this.auxiliaryExaminationPart = auxiliaryExaminationPart;
    }

    public void setDistributionDiaries(List<DistributionDiaries> distributionDiaries) {
        this.distributionDiaries = distributionDiaries;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public void setFirstDiagnosis(String firstDiagnosis) {
        this.firstDiagnosis = firstDiagnosis;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    public void setCaseQuality(String caseQuality) {
        this.caseQuality = caseQuality;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setDoctorsMap(HashMap<String, AccountInfo> doctorsMap) {
        this.doctorsMap = doctorsMap;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHealthInquirySolution(InquiriesShow.SolutionBean healthInquirySolution) {
        this.healthInquirySolution = healthInquirySolution;
    }

    public void setPatientChannel(boolean patientChannel) {
        this.patientChannel = patientChannel;
    }

    public void setAssistantExaminationPart(AssistantExamination assistantExaminationPart) {
        this.assistantExaminationPart = assistantExaminationPart;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedicalBranch(String medicalBranch) {
        this.medicalBranch = medicalBranch;
    }

    public void setMedicalSubjects(List<String> medicalSubjects) {
        this.medicalSubjects = medicalSubjects;
    }

    public void setMedicalTime(String medicalTime) {
        this.medicalTime = medicalTime;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setPatientDistrict(int patientDistrict) {
        this.patientDistrict = patientDistrict;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRejectBy(String rejectBy) {
        this.rejectBy = rejectBy;
    }

    public void setPatientProfileImage(String patientProfileImage) {
        this.patientProfileImage = patientProfileImage;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setTreatmentCity(String treatmentCity) {
        this.treatmentCity = treatmentCity;
    }

    public void setTreatmentInstitution(String treatmentInstitution) {
        this.treatmentInstitution = treatmentInstitution;
    }

    public void setTreatmentInstitutionId(String treatmentInstitutionId) {
        this.treatmentInstitutionId = treatmentInstitutionId;
    }

    public void setTreatmentProvince(String treatmentProvince) {
        this.treatmentProvince = treatmentProvince;
    }

    public boolean isPublished() {
        return published;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * A null flag reads as "0"; any other value, including an empty string, is returned unchanged.
     */
    public String getFlag() {
        return flag == null ? "0" : flag;
    }

    // 辅助检查的其他项与检查项状态都有内容时才不为空
    public boolean isEmpty() {
        // Returns false only when both checks pass. For example, otherItems with one entry and an
        // inspectionItemsState map with one key gives false, while either one null or empty gives
        // true. Every other field of the case, including assistantExamination, has no effect.
        if (assistantExaminationPart != null && !ListUtils.isEmpty(assistantExaminationPart.otherItems)) {
            Map<String, InspectionTable.Element> inspectionItemsState = assistantExaminationPart.inspectionItemsState;
            if (inspectionItemsState != null && !inspectionItemsState.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
