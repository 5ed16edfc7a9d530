package com.common.base.model;

public class InternetHospitalAppraisal {//处方测评结果
    /**
     * A primitive int reads 0 in a new instance, which is also the first listed code.
     */
    public int conclusionResult; //0不适宜线上开药,1适宜线上开药,2适宜延长购药周期, 3不能使用
    /**
     * Free text, and only the two listed values have a stated meaning.
     */
    public String resultType;// 趋势 "JUST_STAY"保持现状  "RECULENT" 有所加重
}
