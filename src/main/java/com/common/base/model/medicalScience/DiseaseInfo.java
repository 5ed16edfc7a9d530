/*
 * Pairs a disease name with its code as plain public strings.
 */
package com.common.base.model.medicalScience;

// 搜索疾病联想的疾病
public class DiseaseInfo {
    public String name;
    public String code;// 疾病编码
}
