/*
 * Holds main and other disease lists of TcmDiseaseBean, both null until assigned.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.TcmDiseaseBean;

import java.util.List;

/***********************************
  *  中医病
  ***********************************/
public class SelectTcmDiseaseBean {

    /**
     * 主要中医病
     */
    public List<TcmDiseaseBean> mainDisease;
    /**
     * 其他中医病
     */
    public List<TcmDiseaseBean> othersDisease;


    /**
     * 是否没有任何中医病
     */
    public boolean isEmpty() {
        // Example: mainDisease null and othersDisease empty give true, while one entry in either
        // list gives false.
        return (mainDisease == null || mainDisease.size() <= 0)
                && (othersDisease == null || othersDisease.size() <= 0);
    }
}
