/*
 * Serializable, publicly writable model of a case upload with patient details, symptoms,
 * examinations, histories, diagnoses and location codes. Most values are Strings, while structured
 * parts use CaseClinicalNormalTag lists, MenstrualHistoryPart, ChildbearingHistoryPart,
 * AssistantExamination and StageBeanV2.Stages. There are no methods, so every field is filled and
 * read directly.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class UploadCaseModel implements Serializable {
    /**
     * Boxed, so an unknown age can be null, while ageUnit and patientGender are primitives that
     * read 0 until set.
     */
    public Integer patientAge; // 年龄
    public int ageUnit; // 年龄单位 (10-年,20-月,30-周,40-日,50-时)
    /**
     * symptoms, symptom, symptomCode and symptomName are four independent fields, and nothing here
     * keeps them consistent.
     */
    public String symptoms; // 主述
    public String symptom;
    public String symptomCode;
    public String symptomName;
    public List<AuxiliaryExaminationPart> auxiliaryExaminationPart;
    public String conclusion; // 诊断结论
    public String traditionalMedicineDiagnosis; // 中医诊断
    public String westernMedicineDiagnosis; // 西医诊断
    public String tongueDiagnosis; // 舌诊
    public String pulseTaking; // 切脉
    /**
     * A single String, separate from the list-based familyHistoryPart below.
     */
    public String familyHeredityPart;
    public List<CaseClinicalNormalTag> familyHistoryPart; // 家族遗传史
    public List<CaseClinicalNormalTag> personalHistoryPart;
    public List<CaseClinicalNormalTag> pastMedicalHistory;
    public String diseases;
    public List<CaseClinicalNormalTag> marriageHistoryPart; // 婚育史
    public List<CaseClinicalNormalTag> medicationHistoryPart; // 用药史

    /**
     * Single objects rather than lists, and MenstrualHistoryPart holds its five values as free
     * text.
     */
    public MenstrualHistoryPart menstrualHistoryPart;
    public ChildbearingHistoryPart childbearingHistoryPart;
    public String nursingHistory; // 护理史
    public String livingHabits; // 生活习惯
    public String mentalStatus; // 精神状态
    public AssistantExamination report;
    public String firstDiagnosis;
    public String code;
    public String exerciseHabits; // 运动习惯
    public String historyOfpresentIllness;
    public String personalDiseaseHistories;
    public String description; // 诊断描述
    public String nursingAttachments; // 护理附件
    public String doubt;
    public String question;
    public String caseCode;
    public String subjectName; // 题目名称
    public int patientGender; // 就诊人性别
    public String physiologicalStatus;
    public String difficultDrugsCode;
    public String eatingHabits;
    public String otherHabits; // 其他习惯
    public String profession; // 职业
    public String pharmacyQuestion;
    public String difficultDrugsName;
    public String modifyAccountName;
    public String productNames;
    public String doubtAttachments; // 附件列表
    public String provinceCode;
    public String districtCode;
    public String nation;
    public String cityCode;
    public String topic; // 目的或疑问
    public String diseaseName;
    public String fieldName; // 一级专科
    public String createAccountName; // 病历归属人
    public String subject;
    public String fieldCode; // 一级专科编码
    /**
     * lastTime is a String, paired with the numeric lastTimeUnit.
     */
    public String lastTime; // 病程
    public int lastTimeUnit = 10; // 病程单位 (10-年,20-月,30-周,40-日,50-时) 默认10
    public String diseaseHistory;
    public String diseaseHistories; // 患者病史简介
    public String accompanyingDiseaseCode; // 伴随疾病编码
    public String accompanyingDiseaseName; // 伴随疾病名称
    /**
     * Holds StageBeanV2.Stages entries directly, not a StageBeanV2 wrapper.
     */
    public List<StageBeanV2.Stages> stage; // 疗法阶段集合
}
