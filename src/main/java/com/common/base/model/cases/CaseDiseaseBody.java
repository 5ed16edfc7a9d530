/*
 * Carries a case's disease description as string lists and tag lists, covering symptoms and
 * histories through signs, pulse and tongue findings, examination and product lists; it is a plain
 * serializable holder with no logic.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaseDiseaseBody implements Serializable {
    /**
     * specialStages and historyMenstruals start as empty lists; every other list field starts null
     * until assigned.
     */
    public List<String> specialStages = new ArrayList<>(); //"specialStages" : [ "" ],
    public List<String> parts;
    public String symptoms;
    public String historyOfPresentIllness;//现病史
    public List<String> historyMenstruals = new ArrayList<>();//月经史：
    public List<String> historyChildbearings;//生育史
    public List<String> historyObstericals;//妇产史
    public List<String> personalHistory;//个人史
    public List<String> others;//其他
    public List<String> pastMedicalHistory;//既往史
    public List<String> tizheng;//体征
    public String pulseTaking;//切脉
    public String tongueDiagnosis;//舌诊
    public List<String> othersOfWestern;//其他信息
    public AssistantExamination assistantExamination;//辅助检查
    public List<String> usedProductNames;//使用过的单方、秘方或中成药列表
    public List<String> familyHeredityPart;//家族病史
    public String templateType;//模板id
    /**
     * These four fields hold CaseClinicalNormalTag lists, while the string-list fields above
     * remain separate values.
     */
    public List<CaseClinicalNormalTag> marriageHistoryPartV2;//婚史
    public List<CaseClinicalNormalTag> medicationHistoryPartV2;//服药史
    public List<CaseClinicalNormalTag> pastMedicalHistoryV2;//既往史
    public List<CaseClinicalNormalTag> personalHistoryPartV3;//个人史


}
