package com.common.base.model.medicalScience;

/**
 * Desc: 辅助诊断结果
 */
public class MedBrainAssistDiagnoseModel {
    public String team;//机构名称
    public String recommendDiseaseName;//推荐疾病名称
    /**
     * Match rate is a string, so convert it before any numeric comparison.
     */
    public String  matchRate;//内部：模糊信息时-为疾病实际匹配度，不展示
    public String  diseaseTyping;//辅助诊断-辩证分型
    public String  moreNeed;//辅助诊断-跟进患者需求
    public String  specId;

    // 自己本地使用
    public boolean isSelected = false;//选中状态
}
