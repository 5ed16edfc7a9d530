/*
 * Holds the content of one written medical case as public fields, mixing free-text strings, lists
 * of tags and nested part objects, with no methods, so callers read and write the fields directly.
 * A few lists and the continueAsk flag start initialised, and every other reference field starts
 * null until a caller fills it.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-transient field, so each object held in these fields must
 * itself be serializable at runtime, or writing the case throws NotSerializableException.
 */
public class WriteCase implements Serializable {
    public String templateType;
    public String symptoms;
    // 新选择的
    public List<Disease> diseasePartInfos;
    public String historyOfPresentIllness;
    //传统标签构成：T标签 + S标签 + PM标签
    public List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms;
    public List<CaseClinicalNormalTag> marriageHistoryPartV2;

    public String ageUnit;
    public String spm;
    public String patientGender;// 性别
    public int patientAge;// 年龄
    public String tongueDiagnosis;//舌象
    public String pulseTaking;//脉象
    public String classifier;// 门派

    public List<CaseClinicalNormalTag> medicationHistoryPartV2;

    public List<String> diseases;
    public List<String> initialDiseases;
    public List<String> othersOfWestern;
    public List<String> westernMedicineDiagnosis;
    /**
     * Starts false, so a new case does not carry the continue-asking flag until a caller sets it.
     */
    public boolean continueAsk = false;
    /**
     * This list and clinicalAbnormal, marryHistories, historyMenstruals and historyChildbearings
     * start empty rather than null, so callers can add to them without a null check; every other
     * list field here needs one.
     */
    public List<String> other = new ArrayList<>();

    public List<String> symptomPartH5;
    public List<String> physicalSignH5;
    public LinkedList<AbnormalStandardBean> clinicalAbnormal = new LinkedList<>();
    public List<String> marryHistories = new ArrayList<>();
    public List<String> historyMenstruals = new ArrayList<>();
    public List<String> historyChildbearings = new ArrayList<>();
    public String purpose;//用药目的
    public List<String> familyHistories;
    public CaseDetail.SymptomPartBean symptomPart;
    public StageBean stage;
    public MenstrualHistoryPart menstrualHistoryPart;
    public ChildbearingHistoryPart childbearingHistoryPart;

    public List<CaseClinicalNormalTag> pastMedicalHistoryV2;
    public WriteCaseV3.UsedProductPartBean usedProductPart;

    public List<CaseClinicalNormalTag> personalHistoryPartV3;
    public WriteCaseV3.FamilyHeredityPartBean familyHeredityPart;
    public WriteCaseV3.DoubtPartBean doubtPart;

    public List<AuxiliaryExaminationPart> auxiliaryExaminationPart;

    public AssistantExamination assistantExamination;
    public HashMap<String, String> features;//【辨证论治】复诊+多次辨证论治

    /**
     * 扩展字段：各模板的病例，如果有统一的字段，但是字段内容的详细项有改变，先使用Map作扩展字段
     */
    public Map<String, Object> extensionFields;

}
