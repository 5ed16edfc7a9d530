/*
 * Holds the full set of values for one medical case being written, mostly as public Serializable
 * fields, with nested Serializable beans for sections such as doubts, past history and
 * auto-diagnosis results. Free-form extras live in extensionFields, where each key maps to a
 * one-element list holding a map with a "key" and a "value". setWritedTimeFields and
 * setCaseTagFields build that shape, and getWritedTimeFields and getCaseTagList read it back,
 * turning any cast or index failure into an empty result. Several section beans are private fields
 * reached only through accessors, and the Bean-suffixed accessors at the end expose public list
 * fields under other names.
 */
package com.common.base.model.cases;

import android.text.TextUtils;

import com.common.base.model.Nation;
import com.common.base.model.UploadImageBean;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.TreatmentDetailBean;
import com.common.base.model.medbrain.ChineseMedBrainAutoDiagnosePart;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.search.Medicinal;
import com.common.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WriteCaseV3 implements Serializable {
    /**
     * 病例类型
     */
    public String classifier;
    public String diagnosis;
    /**
     * 处方列表
     */
    public List<DrugDetail> drugDetails;
    //舌脉表达
    public String tongueDiagnosis;
    public String pulseTaking;
    //能够接诊的二级专科
    public MedicalSubject medicalSubject;
    public String healthInquiryId;
    //            就诊人ID
    public String patientUserId;
    //            户籍
    public int patientDistrict;
    public Address address;
    public Address birthAddress;
    //            医院id
    public String hospitalId;
    //            主治医生
    public String doctorId;
    //            该病例用到的相关类目的药
    public List<Medicinal> relatedDrugs;

    //            疾病
    public List<Disease> diseaseList;
    public String patientName;
    //            性别
    public String patientGender;
    //            年龄
    public int patientAge;
    //            出生地
    public int patientBirthDistrict;
    public String ageUnit;
    public List<SkillField> mSelectSkillFieldList;
    public Nation nationBean;
    public String nation;
    public String profession;
    public String idCardNo;
    public String caseId;
    public String relationType;
    //病例摘要
    public String caseSummary;
    //由谁创建
    public CaseOwnerType ownerType;
    //拥有者id
    public String ownerId;
    //是否由职业医生发表
    public boolean authPublish;
    //    枚举类型
    public String templateType;
    //  某些病例才有的字段
    public String subject;
    //循证知识拼接批注填答
    public String essentialPoint;
    //    枚举类型
    public String uploadedBy;
    //    原作者
    public String originalAuthor;
    //   下面三个字段签约病例才有的
    public String nonClinicalAskMedicalSubjectCode;
    public String receiverId;
    public SignedMemberBean signedMemberBean;

    public String spm;
    //征象-中医四诊
    public List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms;
    public List<String> tcmSymptoms;
    //           初步诊断
    public List<String> diseases;
    public List<String> westernMedicineDiagnosis;
    //    描述
    public String diseaseDescription;
    //    中医诊断
    public HashMap<String, String> features;
    //            可能原因/治则
    public List<String> othersOfWestern;
    //    症状
    public String symptoms;
    //    现病史
    public String historyOfPresentIllness;

    public AssistantExamination assistantExamination;
    public String others;
    public String lastTimeUnit;
    public int lastTime;
    public List<AuxiliaryExaminationPart> auxiliaryExaminationPart;
    public ChineseMedBrainAutoDiagnosePart chineseMedBrainAutoDiagnosePart;
    public ChildbearingHistoryPart childbearingHistoryPart;
    public MedicationHistoryPart medicationHistoryPart;
    public MenstrualHistoryPart menstrualHistoryPart;
    public PersonalHistoryPart personalHistoryPartV2;
    public List<CaseClinicalNormalTag> personalHistoryPartV3;
    public PastMedicalHistoryBean pastMedicalHistory;
    public List<CaseClinicalNormalTag> pastMedicalHistoryV2;
    public List<CaseClinicalNormalTag> medicationHistoryPartV2;
    public List<CaseClinicalNormalTag> marriageHistoryPartV2;
    public List<CaseClinicalNormalTag> caseFamilyHistory;
    //    主病
    public SelectTcmDiseaseBean tcmDiseaseBeans;
    public StageBean stage;
    public boolean isPromiseTrue;
    public HashMap<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraft;
    public String firstDiagnosis;
    public List<TreatmentDetailBean> treatmentDetails;
    public List<String> initialDiseases;
    /**
     * Kept private behind isContinueAsk and setContinueAsk and starts false, so a new case reads
     * as not continuing until setContinueAsk(true) runs.
     */
    private boolean continueAsk=false;
    public List<String> medicalFieldIds;
    public boolean uploadedByAgent;
    public String uploadedByName;


    public String createdTime;
    public String contextId;
    public String doubt;
    /**
     * Starts as an empty list rather than null, so callers can add to it right away; the same
     * holds for doubtUploadBeanList.
     */
    public List<UploadImageBean> imageUploadBeanList =new ArrayList<>();
    //    治疗详情附件
    public List<String> treatmentAttachments;
    //    扩展字段
    public Map<String, Object> extensionFields;
    public List<String> branchCenterIdList;
    public List<Disease> diseasePartInfos;
    public List<UploadImageBean> doubtUploadBeanList =new ArrayList<>();

    public List<String> doubtAttachments;
    public List<String> doubtAttachmentCodes;
    //    护理单
    public List<String> nursingAttachments;
    public List<String> nursingAttachmentCodes;

    public String companyId;
    public String mentalStatus;
    public String treatmentAttachmentDescription;
    public String nursingHistory;
    public List<String> othersAttachments;
    /**
     * Every new instance carries "ANDROID" unless the field is overwritten.
     */
    public String platform = "ANDROID";
    public String hospitalName;
    public String topic;//研究大类编码
    public String otherHabits;
    public List<String> familyHistories;
    public String  exerciseHabits;
    public String eatingHabits;
    public String livingHabits;
    /**
     * These lists start empty, not null. marryHistories, historyChildbearings and
     * historyMenstruals are also read and replaced through the Bean-suffixed accessors at the end
     * of the class.
     */
    public List<String> marryHistories=new ArrayList<>();
    public List<String> historyChildbearings=new ArrayList<>();
    public List<String> historyMenstruals=new ArrayList<>();
    public List<String> other=new ArrayList<>();
    public String medicareCardNumber;
    public String physiologicalState;
    public LinkedList<AbnormalStandardBean> clinicalAbnormal=new LinkedList<>();
    public boolean isContinueAsk() {
        return continueAsk;
    }

    public void setContinueAsk(boolean continueAsk) {
        this.continueAsk = continueAsk;
    }

    /**
     * Each small part bean below wraps one list, which stays null until its setter runs.
     */
    public static class TiZhengPartBean implements Serializable{
        private List<String> TiZhengNames;

        public List<String> getTiZhengNames() {
            return TiZhengNames;
        }

        public void setTiZhengNames(List<String> tiZhengNames) {
            TiZhengNames = tiZhengNames;
        }
    }
    public static class UsedProductPartBean implements Serializable{

        private List<String> productNames;

        public List<String> getProductNames() {
            return productNames;
        }

        public void setProductNames(List<String> productNames) {
            this.productNames = productNames;
        }
    }
    public static class FamilyHeredityPartBean implements Serializable{
        private List<String> diseaseNames;

        public List<String> getDiseaseNames() {
            return diseaseNames;
        }

        public void setDiseaseNames(List<String> diseaseNames) {
            this.diseaseNames = diseaseNames;
        }
    }

    public static class PastHistoryPartBean implements Serializable{
        private List<String> labels ;

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
    public static class DoubtPartBean implements Serializable {

        private List<DoubtsBean> doubts;

        public List<DoubtsBean> getDoubts() {
            return doubts;
        }

        public void setDoubts(List<DoubtsBean> doubts) {
            this.doubts = doubts;
        }

        /**
         * Pairs one doubt text with its answer; the accessors for the doubt field are named
         * getDoubtX and setDoubtX.
         */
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
     * Holds the accepted items of an automatic diagnosis as lists that stay null until set. Its
     * own continueAsk starts false and is separate from the outer class's flag.
     */
    public static class MedBrainAutoDiagnosePartBean implements Serializable {
        private String essentialPoint;
        private List<String> acceptedDiagnosisAdvices;
        private List<String> acceptedDoubts;
        private List<String> acceptedEssentialPoints;
        private List<String> acceptedOperationFactors;
        private List<String> acceptedTreatmentSchemes;
        private boolean continueAsk=false;

        public List<String> getAcceptedDiagnosisAdvice() {
            return acceptedDiagnosisAdvices;
        }

        public List<String> getAcceptedDoubts() {
            return acceptedDoubts;
        }

        public List<String> getAcceptedEssentialPoints() {
            return acceptedEssentialPoints;
        }

        public List<String> getAcceptedOperationFactors() {
            return acceptedOperationFactors;
        }

        public List<String> getAcceptedTreatmentScheme() {
            return acceptedTreatmentSchemes;
        }

        public String getEssentialPoint() {
            return essentialPoint;
        }

        public boolean isContinueAsk() {
            return continueAsk;
        }

        public void setAcceptedDiagnosisAdvice(List<String> acceptedDiagnosisAdvices) {
            this.acceptedDiagnosisAdvices = acceptedDiagnosisAdvices;
        }

        public void setAcceptedDoubts(List<String> acceptedDoubts) {
            this.acceptedDoubts = acceptedDoubts;
        }

        public void setAcceptedEssentialPoints(List<String> acceptedEssentialPoints) {
            this.acceptedEssentialPoints = acceptedEssentialPoints;
        }

        public void setAcceptedOperationFactors(List<String> acceptedOperationFactors) {
            this.acceptedOperationFactors = acceptedOperationFactors;
        }

        public void setAcceptedTreatmentScheme(List<String> acceptedTreatmentSchemes) {
            this.acceptedTreatmentSchemes = acceptedTreatmentSchemes;
        }

        public void setContinueAsk(boolean continueAsk) {
            this.continueAsk = continueAsk;
        }

        public void setEssentialPoint(String essentialPoint) {
            this.essentialPoint = essentialPoint;
        }
    }


    /**
     * Reads a value stored by setWritedTimeFields. It takes the list under key, looks at its first
     * map, and returns that map's "value" only when its "key" equals keyMap. A null or empty
     * extensionFields, a missing key or a keyMap mismatch all give "".
     */
    public String getWritedTimeFields(String key,String keyMap){
        if(extensionFields==null||extensionFields.size()==0)return  "";
        try {
            // The cast is unchecked, so a non-list entry throws ClassCastException, which the
            // empty catch below turns into "".
            List<Map> lists= (List<Map>) extensionFields.get(key);
            if (lists==null)return "";
            // Only the first map is read; an empty list throws IndexOutOfBoundsException, which is
            // also caught and gives "".
            Map map=lists.get(0);
            // TextUtils.equals treats two nulls as equal, so a null keyMap matches a map that has
            // no "key" entry.
            if(TextUtils.equals(keyMap, (String) map.get("key"))){
                // Returns null when the matching map has no "value" entry; every other path
                // returns "".
                return  (String) map.get("value");
            }
        }catch (Exception e){
        }
            return "";
    }

    /**
     * Stores value under key as a one-element list [{"key": keyMap, "value": value}] and replaces
     * any list already there. For example, key "onset", keyMap "unit" and value "3" store one map,
     * and getWritedTimeFields("onset", "unit") then returns "3".
     */
    public void setWritedTimeFields(String key, String keyMap, String value){
        // When StringUtils.isEmpty(value) holds, the method returns before touching
        // extensionFields, so it cannot clear an earlier value under the same key.
        if(StringUtils.isEmpty(value))return;
        // This setter creates a HashMap, but setCaseTagFields creates a LinkedHashMap. Whichever
        // of the two runs first on a null map decides whether insertion order is kept.
        if(extensionFields==null)extensionFields=new HashMap<>();
        List<Map<String,String>> lists=new ArrayList<>();
        HashMap<String,String> map=new HashMap<>();
        map.put("key",keyMap);
        map.put("value",value);
        lists.add(map);
        extensionFields.put(key,lists);
    }


    /**
     * Reads tags written by setCaseTagFields: the first map under key, then its "value" list,
     * turning each map's fragmentId, name, detail and type into a CaseTag. It always returns a
     * non-null list and does not check the map's "key" entry.
     */
    public List<CaseTag> getCaseTagList(String key){
        List<CaseTag> list=new ArrayList<>();
        if(extensionFields==null||extensionFields.size()==0)return  list;
        try {
            List  lists= (List) extensionFields.get(key);
            if (lists==null)return list;
            Map map= (Map) lists.get(0);
            List<Map<String,String>> mapList= (List<Map<String, String>>) map.get("value");
            if (mapList==null)return list;
            // If an element fails partway through, the catch keeps the tags already added, so the
            // result holds only the tags before the failure.
            for (int i=0;i<mapList.size();i++){
                Map<String,String> stringMap= mapList.get(i);
                String fragmentId=stringMap.get("fragmentId");
                String name=stringMap.get("name");
                String detail=stringMap.get("detail");
                String type=stringMap.get("type");
                // A key missing from a stored map comes through as null; for example, a tag
                // written without a detail gets a null detail here.
                CaseTag caseTag= new CaseTag(fragmentId, name,detail,type);
               list.add(caseTag);
            }
        }catch (Exception e){
        }
        return list;
    }
/**
 * Stores caseTagList under key as one map {"key": "fragments", "value": [tag maps]} and replaces
 * whatever was there. A null or empty list returns early and leaves the old entry in place.
 */
public void  setCaseTagFields(String key,List<CaseTag> caseTagList){
    if (caseTagList==null|| caseTagList.size()==0)return;
    Map<String,Object> inKeyMap=new HashMap<>();
    inKeyMap.put("key","fragments");
    List<Map<String,String>>values=new ArrayList<>();
    for (CaseTag caseTag:
         caseTagList) {
        Map<String,String> valueMap=new HashMap<>();
        // fragmentId is always written, even when it is null, while detail, type and name are
        // added only when non-empty; name is taken from caseTag.value. For example, fragmentId
        // "f1" with value "cough" and empty detail and type gives {fragmentId: f1, name: cough}.
        valueMap.put("fragmentId",caseTag.fragmentId);
        if (!StringUtils.isEmpty(caseTag.detail))valueMap.put("detail",caseTag.detail);
        if (!StringUtils.isEmpty(caseTag.type))valueMap.put("type",caseTag.type);
        if (!StringUtils.isEmpty(caseTag.value))valueMap.put("name",caseTag.value);
        values.add(valueMap);
    }
    inKeyMap.put("value",values);
    List<Map<String,Object>> inKeyMaps=new ArrayList<>();
    inKeyMaps.add(inKeyMap);
    if(extensionFields==null)extensionFields=new LinkedHashMap<>();
    extensionFields.put(key,inKeyMaps);
}
    /**
     * 清除老的病例处方和治疗
     */
    public void clearOldDrugAndTreatment() {
        // Both lists end up null whatever their state before. The references are dropped rather
        // than the lists emptied, so any other holder of those list objects still sees the old
        // contents.
        if (treatmentDetails != null)
            treatmentDetails = null;
        if (drugDetails != null)
            drugDetails = null;
    }

    /**
     * The part-bean accessors below read and write private fields declared after them, and each of
     * those fields starts null.
     */
    public PastHistoryPartBean getPastHistoryPart() {
        return pastHistoryPart;
    }

    public void setPastHistoryPart(PastHistoryPartBean pastHistoryPart) {
        this.pastHistoryPart = pastHistoryPart;
    }

    public UsedProductPartBean getUsedProductPart() {
        return usedProductPart;
    }

    public void setUsedProductPart(UsedProductPartBean usedProductPart) {
        this.usedProductPart = usedProductPart;
    }

    public FamilyHeredityPartBean getFamilyHeredityPart() {
        return familyHeredityPart;
    }

    public void setFamilyHeredityPart(FamilyHeredityPartBean familyHeredityPart) {
        this.familyHeredityPart = familyHeredityPart;
    }

    public List<String> getTreatmentAttachments() {
        return treatmentAttachments;
    }

    public DoubtPartBean getDoubtPart() {
        return doubtPart;
    }

    public void setDoubtPart(DoubtPartBean doubtPart) {
        this.doubtPart = doubtPart;
    }

    public CaseDetail.SymptomPartBean getSymptomPart() {
        return symptomPart;
    }

    public void setSymptomPart(CaseDetail.SymptomPartBean symptomPart) {
        this.symptomPart = symptomPart;
    }

    public MedBrainAutoDiagnosePartBean getMedBrainAutoDiagnosePart() {
        return medBrainAutoDiagnosePart;
    }

    public void setMedBrainAutoDiagnosePart(MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePart) {
        this.medBrainAutoDiagnosePart = medBrainAutoDiagnosePart;
    }

    public TiZhengPartBean getTiZhengPartBeanPart() {
        return tiZhengPartBeanPart;
    }

    public void setTiZhengPartBeanPart(TiZhengPartBean tiZhengPartBeanPart) {
        this.tiZhengPartBeanPart = tiZhengPartBeanPart;
    }

    private  TiZhengPartBean tiZhengPartBeanPart;
    private MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePart;
    private  CaseDetail.SymptomPartBean symptomPart;
    private DoubtPartBean doubtPart;
    private  FamilyHeredityPartBean familyHeredityPart;
    private  PastHistoryPartBean pastHistoryPart;
    private  UsedProductPartBean usedProductPart;

    /**
     * Returns the marryHistories list itself, so changes made through it show up in the field, and
     * the setter below replaces that field.
     */
    public List<String> getMaritalStatusBean() {
        return marryHistories;
    }

    /**
     * Passing null replaces the initial empty list, after which getMaritalStatusBean returns null.
     */
    public void setMaritalStatusBean(List<String> maritalStatus) {
        this.marryHistories = maritalStatus;
    }

    public List<String> getChildBearingsBean() {
        return historyChildbearings;
    }

    public void setChildBearingsBean(List<String> childBearings) {
        this.historyChildbearings = childBearings;
    }

    public List<String> getHistoryMenstrualsBean() {
        return historyMenstruals;
    }

    public void setHistoryMenstrualsBean(List<String> historyMenstruals) {
        this.historyMenstruals = historyMenstruals;
    }
}
