/*
 * Models one case element record: identifying strings, one payload object per kind (treatment,
 * diagnosis, symptom, inspection, doubt-and-answer, essential point), and the people who
 * contributed, audited and confirmed it. Identity rests on code alone. equals compares it ignoring
 * case and hashCode folds case the same way, so beans behave consistently as hash set members and
 * map keys. A protected constructor fills only the plain string, count and selection fields from
 * an Android Parcel, in a fixed order. The static nested classes declared here hold contributor,
 * auditor, confirmor, inspection and symptom details, and all implement Serializable so they can
 * travel with the outer bean.
 */
package com.common.base.model.cases;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 用库表示对象
 */
public class CaseCommonElementBean implements Serializable{

    /**
     * code : sdfkjhas-xasxasx-xasxsa-dfasdasd
     * type : TreatmentElementGroup
     * caseId : yyyzzz-yyyzzz-yyyzzz-yyyzzz
     * diseaseName : 疾病名称
     * medicalSubject : 内科
     * treatmentPayload : {"treatmentName":"治疗方案","treatmentApproach":"治疗途径","treatmentDose":"40ml","treatmentCycle":"每天3次，一次3颗废品。","treatmentPrecaution":"治疗注意事项","treatmentAttachment":"62128541451245621d56w2g55x651sd","treatmentRemark":"其他"}
     * contributorId : 54645a342
     * contributor : {"userId":"54645a342","userName":"医生名字","level":0,"userType":"user","profileImage":"http://www.baidu.com","academician":false,"countryDoctor":false,"nationalMedical":false,"tags":["标签","标签"]}
     * status : unread
     * auditor : {"userId":"51a5a342-2195-3b54-8a07-5eb116ad34c3","name":"审核人姓名","level":0,"userType":"user","profileImage":"http://www.baidu.com"},"auditedBy":"19846541-4ed2-3b5a-6045-513501ddf4c1","auditedTime":"2021-06-21 00:10:51"
     * confirmor : {"userId":"600199a3-b7d1-3c70-9e26-dac2e5e43450","name":"确认人姓名","level":0},"confirmedBy":"3331d588-7e8e-3f84-79c3-9d34584e70cd","confirmedTime":"2021-06-21 00:10:51","confirmedInstitutionId":"62e82a98-4c88-3c32-8890-87bf2c388fef"
     * acceptedCount : 20
     * expertTeamName : 外科专家团队
     */

    private String code;
    /**
     * Gives the element kind as a raw string, e.g. TreatmentElementGroup in the sample; nothing in
     * this class checks it against which payload field is filled.
     */
    private String type;
    private String caseId;
    private String diseaseName;
    private String medicalSubject;
    /**
     * Each payload field may be null, and parcel reading never touches any of them; setting one
     * leaves the others as they were.
     */
    private TreatmentPayloadBean treatmentPayload;

    private DiagnosisPayloadBean diagnosisPayload;
    private SymptomPayloadBean symptomPayload;

    private String contributorId;
    private ContributorBean contributor;
    /**
     * Kept as a separate field from treatmentPayload, so the two can hold different objects at the
     * same time.
     */
    private TreatmentPayloadBean_V2 treatmentPayloadV2;
    /**
     * Review state as a raw string, e.g. unread in the sample; no set of allowed values is
     * enforced here.
     */
    private String status;
    private AuditorBean auditor;
    private InspectionElementPayloadBean inspectionElementPayload;

    /**
     * Audit and confirm times stay unparsed strings, so callers handle any ordering or formatting.
     */
    private String auditedBy;
    private String auditedTime;
    private ConfirmorBean confirmor;
    private String confirmedBy;
    private String confirmedTime;
    private String confirmedInstitutionId;
    private int acceptedCount;
    private DoubtAndAnswerPayloadBean doubtAndAnswerPayload;


    private EssentialPointPayloadBean essentialPointPayload;

    /**
     * 专门用于团队要点的专业名称，用于分组。
     */
    private String expertTeamName;

    //复制全部要点专用，外层多了一共选择的功能
    public boolean isSelected;

    /**
     * Protected, so only subclasses and code in this package can build a bean this way. It reads
     * twelve strings, then acceptedCount, then one byte for isSelected. The reads must follow the
     * exact order the parcel was written in, or every later field shifts. Payloads, contributor,
     * auditor, confirmor and expertTeamName stay null.
     */
    protected CaseCommonElementBean(Parcel parcel) {
        code = parcel.readString();
        type = parcel.readString();
        caseId = parcel.readString();
        diseaseName = parcel.readString();
        medicalSubject = parcel.readString();
        contributorId = parcel.readString();
        status = parcel.readString();
        auditedBy = parcel.readString();
        auditedTime = parcel.readString();
        confirmedBy = parcel.readString();
        confirmedTime = parcel.readString();
        confirmedInstitutionId = parcel.readString();
        acceptedCount = parcel.readInt();
        // A boolean travels as one byte: any nonzero value reads as true, so a written 1 gives
        // true and 0 gives false.
        isSelected = parcel.readByte() != 0;
    }


    /**
     * Equality rests on code alone, compared ignoring case, so codes AB-1 and ab-1 make two beans
     * equal even when every other field differs, isSelected included. If either code is null the
     * result is false, even when both are null or obj is this same bean.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof rejects a null obj and also accepts subclasses, so a subclass instance with a
        // matching code compares equal.
        if (obj instanceof CaseCommonElementBean) {
            CaseCommonElementBean caseCommonElementBean = (CaseCommonElementBean) obj;
            // Both codes are checked first because calling equalsIgnoreCase on a null this.code
            // would throw NullPointerException.
            if (code != null  && caseCommonElementBean.code != null)
                return this.code.equalsIgnoreCase(caseCommonElementBean.code);
        }
        return false;
    }

    /**
     * Hashes code the way String.hashCode does, but over each character folded to upper case and
     * then lower case, so codes that equalsIgnoreCase treats as equal get the same hash. Example:
     * for Ab, h is 97 after the first character, then 31*97 + 98 = 3105; aB also gives 3105. Long
     * codes overflow and wrap, as int arithmetic does.
     */
    @Override
    public int hashCode() {
        // A null code hashes to 0.
        if (code == null)
            return 0;
        int h = 0;
        for (int i = 0; i < code.length(); i++) {
            // Upper-then-lower folding mirrors equalsIgnoreCase, which also counts two characters
            // equal when their upper-case forms match. Lowering alone would give different hashes
            // for characters whose lower-case forms differ while their upper-case forms agree.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(code.charAt(i)));
        }
        return h;
    }

    /**
     * The accessors below store and return references as given, with no copying or checks, so
     * edits made through a returned payload, bean or list change this element.
     */
    public int getAcceptedCount() {
        return acceptedCount;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public String getAuditedTime() {
        return auditedTime;
    }

    public AuditorBean getAuditor() {
        return auditor;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCode() {
        return code;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public String getConfirmedInstitutionId() {
        return confirmedInstitutionId;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public ConfirmorBean getConfirmor() {
        return confirmor;
    }

    public ContributorBean getContributor() {
        return contributor;
    }

    public String getContributorId() {
        return contributorId;
    }

    public DiagnosisPayloadBean getDiagnosisPayload() {
        return diagnosisPayload;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public DoubtAndAnswerPayloadBean getDoubtAndAnswerPayload() {
        return doubtAndAnswerPayload;
    }

    public EssentialPointPayloadBean getEssentialPointPayload() {
        return essentialPointPayload;
    }

    public String getExpertTeamName() {
        return expertTeamName;
    }

    public InspectionElementPayloadBean getInspectionElementPayload() {
        return inspectionElementPayload;
    }

    public String getMedicalSubject() {
        return medicalSubject;
    }

    public String getStatus() {
        return status;
    }

    public SymptomPayloadBean getSymptomPayload() {
        return symptomPayload;
    }

    public TreatmentPayloadBean getTreatmentPayload() {
        return treatmentPayload;
    }

    public TreatmentPayloadBean_V2 getTreatmentPayloadV2() {
        return treatmentPayloadV2;
    }

    public String getType() {
        return type;
    }

    public void setAcceptedCount(int acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public void setAuditedTime(String auditedTime) {
        this.auditedTime = auditedTime;
    }

    public void setAuditor(AuditorBean auditor) {
        this.auditor = auditor;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * code drives equals and hashCode, so changing it while the bean sits in a hash set or serves
     * as a map key leaves the bean filed under its old hash.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setConfirmedBy(String confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    public void setConfirmedInstitutionId(String confirmedInstitutionId) {
        this.confirmedInstitutionId = confirmedInstitutionId;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public void setConfirmor(ConfirmorBean confirmor) {
        this.confirmor = confirmor;
    }

    public void setContributor(ContributorBean contributor) {
        this.contributor = contributor;
    }

    public void setContributorId(String contributorId) {
        this.contributorId = contributorId;
    }

    public void setDiagnosisPayload(DiagnosisPayloadBean diagnosisPayload) {
        this.diagnosisPayload = diagnosisPayload;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setDoubtAndAnswerPayload(DoubtAndAnswerPayloadBean doubtAndAnswerPayload) {
        this.doubtAndAnswerPayload = doubtAndAnswerPayload;
    }

    public void setEssentialPointPayload(EssentialPointPayloadBean essentialPointPayload) {
        this.essentialPointPayload = essentialPointPayload;
    }

    public void setExpertTeamName(String expertTeamName) {
        this.expertTeamName = expertTeamName;
    }

    public void setInspectionElementPayload(InspectionElementPayloadBean inspectionElementPayload) {
        this.inspectionElementPayload = inspectionElementPayload;
    }

    public void setMedicalSubject(String medicalSubject) {
        this.medicalSubject = medicalSubject;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymptomPayload(SymptomPayloadBean symptomPayload) {
        this.symptomPayload = symptomPayload;
    }

    public void setTreatmentPayload(TreatmentPayloadBean treatmentPayload) {
        this.treatmentPayload = treatmentPayload;
    }

    public void setTreatmentPayloadV2(TreatmentPayloadBean_V2 treatmentPayloadV2) {
        this.treatmentPayloadV2 = treatmentPayloadV2;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Contributor profile with plain flags and a tag list. Its fields name and country_doctor are
     * spelled unlike userName and countryDoctor in the sample above.
     */
    public static class ContributorBean implements Serializable {
        /**
         * userId : 54645a342
         * userName : 医生名字
         * level : 0
         * userType : user
         * profileImage : http://www.baidu.com
         * academician : false
         * countryDoctor : false
         * nationalMedical : false
         * tags : ["标签","标签"]
         */

        private String userId;
        private int level;
        private String userType;
        private String profileImage;
        private boolean academician;
        /**
         * 乡村医生
         */
        private boolean country_doctor;
        private boolean nationalMedical;
        private List<String> tags;
        private String name;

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

        public boolean isAcademician() {
            return academician;
        }

        public boolean isCountry_doctor() {
            return country_doctor;
        }

        public boolean isNationalMedical() {
            return nationalMedical;
        }

        public void setAcademician(boolean academician) {
            this.academician = academician;
        }

        public void setCountry_doctor(boolean country_doctor) {
            this.country_doctor = country_doctor;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationalMedical(boolean nationalMedical) {
            this.nationalMedical = nationalMedical;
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
     * Keeps only userId and an open fields holder; the name, level, userType and profileImage
     * shown in the sample have no field here.
     */
    public static class AuditorBean implements Serializable {
        /**
         * userId : 51a5a342-2195-3b54-8a07-5eb116ad34c3
         * name : 审核人姓名
         * level : 0
         * userType : user
         * profileImage : http://www.baidu.com
         */

        public FieldsBeanX getFields() {
            return fields;
        }

        public void setFields(FieldsBeanX fields) {
            this.fields = fields;


        }

        private FieldsBeanX fields;


        /**
         * The auditor's userId is kept apart from auditedBy on the outer bean, and nothing here
         * keeps the two in step.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        /**
         * Three named slots, each typed as an empty class, so a value can only record whether a
         * slot is present, as the empty objects in the sample show.
         */
        public static class FieldsBeanX implements Serializable {
            /**
             * additionalProp1 : {}
             * additionalProp2 : {}
             * additionalProp3 : {}
             */

            private AdditionalProp1BeanX additionalProp1;
            private AdditionalProp2BeanX additionalProp2;
            private AdditionalProp3BeanX additionalProp3;

            public AdditionalProp1BeanX getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2BeanX getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3BeanX getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(AdditionalProp1BeanX additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(AdditionalProp2BeanX additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(AdditionalProp3BeanX additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            public static class AdditionalProp1BeanX implements Serializable {
            }

            public static class AdditionalProp2BeanX implements Serializable {
            }

            public static class AdditionalProp3BeanX implements Serializable {
            }
        }
    }

    /**
     * Has the same shape as AuditorBean but uses its own FieldsBeanXX types, so auditor and
     * confirmor holders cannot be assigned to each other.
     */
    public static class ConfirmorBean implements Serializable {
        /**
         * userId : 600199a3-b7d1-3c70-9e26-dac2e5e43450
         * name : 确认人姓名
         * level : 0
         */

        private FieldsBeanXX fields;

        public FieldsBeanXX getFields() {
            return fields;
        }

        public void setFields(FieldsBeanXX fields) {
            this.fields = fields;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        private String userId;


        /**
         * Mirrors FieldsBeanX slot for slot, but is kept as a separate type.
         */
        public static class FieldsBeanXX implements Serializable {
            /**
             * additionalProp1 : {}
             * additionalProp2 : {}
             * additionalProp3 : {}
             */

            private AdditionalProp1BeanXX additionalProp1;
            private AdditionalProp2BeanXX additionalProp2;
            private AdditionalProp3BeanXX additionalProp3;

            public AdditionalProp1BeanXX getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2BeanXX getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3BeanXX getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(AdditionalProp1BeanXX additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(AdditionalProp2BeanXX additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(AdditionalProp3BeanXX additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * An empty class with no members, like its counterparts under FieldsBeanX.
             */
            public static class AdditionalProp1BeanXX implements Serializable {
            }

            public static class AdditionalProp2BeanXX implements Serializable {
            }

            public static class AdditionalProp3BeanXX implements Serializable {
            }
        }
    }

    /**
     * Describes one measurable inspection item: its name, unit, value type, a constraint and UI
     * hints. In the sample, constraintValue joins the two ranges 80-140 and 30-120 with 、 in one
     * string, while constraintValues offers a list form. Nothing here parses or checks either one.
     */
    public static class InspectionElementPayloadBean implements Serializable {

        /**
         * elementName : 血压
         * uiMetaData : {"placeholder":"高压(80-140)-低压(30-120)","widget":"range_input","tips":"mmHg"}
         * type : range
         * unit : mmHg
         * constraintType : range
         * constraintValue : 80-140、30-120
         */

        private UiMetaDataBean uiMetaData;
        private String type;

        private String constraintValue;
        private String elementName;
        private String unit;
        //是否约束
        private String constraintType;

        //是不是选择性
        private List<String> constraintValues ;


        public String getConstraintType() {
            return constraintType;
        }

        public String getConstraintValue() {
            return constraintValue;
        }

        /**
         * Returns the stored list, which stays null unless it is set.
         */
        public List<String> getConstraintValues() {
            return constraintValues;
        }

        public String getElementName() {
            return elementName;
        }

        public String getType() {
            return type;
        }

        public UiMetaDataBean getUiMetaData() {
            return uiMetaData;
        }

        public String getUnit() {
            return unit;
        }

        public void setConstraintType(String constraintType) {
            this.constraintType = constraintType;
        }

        public void setConstraintValue(String constraintValue) {
            this.constraintValue = constraintValue;
        }

        public void setConstraintValues(List<String> constraintValues) {
            this.constraintValues = constraintValues;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUiMetaData(UiMetaDataBean uiMetaData) {
            this.uiMetaData = uiMetaData;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Holds UI hints for the input: a placeholder, a widget kind such as range_input, and a
         * tips string, which in the sample repeats the unit mmHg.
         */
        public static class UiMetaDataBean implements Serializable {
            /**
             * placeholder : 高压(80-140)-低压(30-120)
             * widget : range_input
             * tips : mmHg
             */

            private String placeholder;
            //type 选中的值
            private String widget;
            private String tips;

            public String getPlaceholder() {
                return placeholder;
            }

            public String getTips() {
                return tips;
            }

            public String getWidget() {
                return widget;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setWidget(String widget) {
                this.widget = widget;
            }
        }


    }

    /**
     * Symptom record: its name, a remark, the disease it belongs to, and a nested character block
     * holding the measured trait with its own constraint and UI hints.
     */
    public static class SymptomPayloadBean implements Serializable {
        /**
         * symptom : 蜘蛛痣
         * character : {"name":"kanhui","unit":"","description":"看彗星","constraintType":"range","constraintValues":["2-4"],"type":"upper","uiMetaData":{"placeholder":"2-4","widget":"range_input","tips":""}}
         * remark : 看着非常面目可憎
         * diseaseName : 肝炎[水痘带状疱疹病毒性，国际疾病分类ICD-10：B02.3]
         */

        private CharacterBean character;
        private String symptom;
        private String remark;

        public CharacterBean getCharacter() {
            return character;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSymptom() {
            return symptom;
        }

        public void setCharacter(CharacterBean character) {
            this.character = character;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        /**
         * Declared after the accessors, but it is an ordinary field; its position has no effect.
         */
        private String diseaseName;

        /**
         * Trait of a symptom. It has the same constraint fields as InspectionElementPayloadBean
         * except the single constraintValue string, so in the sample its range appears only as the
         * one-item list 2-4.
         */
        public static class CharacterBean implements Serializable {
            /**
             * name : kanhui
             * unit :
             * description : 看彗星
             * constraintType : range
             * constraintValues : ["2-4"]
             * type : upper
             * uiMetaData : {"placeholder":"2-4","widget":"range_input","tips":""}
             */

            private String name;
            private String unit;
            private String description;
            private String type;
            private String constraintType;
            private UiMetaDataBeanX uiMetaData;
            private List<String> constraintValues;

            public String getConstraintType() {
                return constraintType;
            }

            public List<String> getConstraintValues() {
                return constraintValues;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public UiMetaDataBeanX getUiMetaData() {
                return uiMetaData;
            }

            public String getUnit() {
                return unit;
            }

            public void setConstraintType(String constraintType) {
                this.constraintType = constraintType;
            }

            public void setConstraintValues(List<String> constraintValues) {
                this.constraintValues = constraintValues;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUiMetaData(UiMetaDataBeanX uiMetaData) {
                this.uiMetaData = uiMetaData;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Has the same three fields as UiMetaDataBean but is a separate class, so the two are
             * not interchangeable.
             */
            public static class UiMetaDataBeanX implements Serializable{
                /**
                 * placeholder : 2-4
                 * widget : range_input
                 * tips :
                 */
                //占位
                private String placeholder;
                private String widget;
                private String tips;

                public String getPlaceholder() {
                    return placeholder;
                }

                public String getTips() {
                    return tips;
                }

                public String getWidget() {
                    return widget;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public void setWidget(String widget) {
                    this.widget = widget;
                }
            }
        }
    }
}
