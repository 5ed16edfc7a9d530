package com.common.base.model.cases;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every list starts empty rather than null, so code can iterate without null checks unless a list
 * is assigned null. Past and personal history each have two lists: CaseTag and the V2
 * CaseClinicalNormalTag form.
 */
public class MedBrainWriteCaseDraft {

    /** 标签 -> 临去所见症 **/
    public List<CaseTag> caseClinicalSymptom = new ArrayList<>();

    /** 异常指标标签 **/
    public LinkedList<AbnormalStandardBean> clinicalAbnormal = new LinkedList<>();

    /** 标签 -> 既往史 **/
    public List<CaseTag> clinicalPastHistory = new ArrayList<>();

    /** 标签 -> 既往史 v2 **/
    public List<CaseClinicalNormalTag> clinicalPastHistoryV2 = new ArrayList<>();

    /** 标签 -> 个人史 **/
    public List<CaseTag> clinicalPersonalHistory = new ArrayList<>();

    /** 标签 -> 个人史 v2 **/
    public List<CaseClinicalNormalTag> clinicalPersonalHistoryV2 = new ArrayList<>();

    /** 标签 -> 家族遗传史 **/
    public List<CaseTag> clinicalFamilyInherit = new ArrayList<>();

    /** 标签 -> 用药史 **/
    public List<CaseTag> clinicalUsedProduct = new ArrayList<>();

    /** 标签 -> 体格检查的理学检查 **/
    public List<CaseTag> physicalSigns = new ArrayList<>();

    /** 标签 -> 婚姻状况 **/
    public List<CaseTag> clinicalMaritalStatus = new ArrayList<>();

    /** 标签 -> 生育情况 **/
    public List<CaseTag> clinicalChildBearings = new ArrayList<>();

    /** 标签 -> 月经情况 **/
    public List<CaseTag> clinicalHistoryMenstruals = new ArrayList<>();

    /** 标签 -> 其他 **/
    public List<CaseTag> other = new ArrayList<>();
}
