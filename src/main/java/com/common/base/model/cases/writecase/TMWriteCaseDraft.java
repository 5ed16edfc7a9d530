package com.common.base.model.cases.writecase;

/**
 * Desc: 中医版写病例草稿  字段意义同 WriteCase
 */
public class TMWriteCaseDraft {
    public String templateType;// 模板类型
    public String symptoms;
    public String historyOfPresentIllness;
    /**
     * Diagnoses are single strings here, unlike the lists in WriteCase.
     */
    public String initialDiseases;// 初步诊断
    public String diseases;// 确定诊断的中医诊断
    public String othersOfWestern;// 西医诊断
    public String spm;// 脉舌描述

    public String ageUnit;// 年龄单位
    public String classifier;// 门派
    public String patientDistrict;// 来自
    public String patientGender;// 性别
    public int patientAge;// 年龄
    public String profession;// 职业

    /**
     * Each history holds one name and remark pair, while WriteCase keeps a list of tags for the
     * same field.
     */
    public NameAndRemark pastMedicalHistoryV2;// 既往史
    public NameAndRemark personalHistoryPartV3;// 个人史
    public NameAndRemark medicationHistoryPartV2;// 目前用药
    public NameAndRemark marriageHistoryPartV2;// 月经生育史

    public static class NameAndRemark {
        // 标签名称
        public String name;
        // 标签的选项
        public String remark;
    }

}
