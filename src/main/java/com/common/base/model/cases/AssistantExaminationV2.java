package com.common.base.model.cases;

public class AssistantExaminationV2 {

    public double breathe;//呼吸
    public double diastolicPressure;//舒张压
    public String ext;
    public double pulse;//脉搏
    /**
     * Split on commas to get each image address; a single image has no comma.
     */
    public String report;//报告图片地址,多图使用","分隔
    public String reportDescription;//报告单描述
    public double systolicPressure;//收缩压
    public double temperature;//体温
}
