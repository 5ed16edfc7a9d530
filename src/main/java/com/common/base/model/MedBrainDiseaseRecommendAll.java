/*
 * Groups string lists by category: symptoms, family, personal and disease histories, and product,
 * menstrual, obstetric and childbearing histories. It also holds physical signs, others and
 * abnormal inspection elements, plus a flag and a free key-to-list map.
 */
package com.common.base.model;

import com.common.base.model.cases.AbnormalStandardBean;

import java.util.HashMap;
import java.util.List;

public class MedBrainDiseaseRecommendAll {
    /**
     * Concatenates every field. Lists and the map print through their own toString and null fields
     * print as null. inspectionElement appears third rather than in declaration order.
     */
    @Override
    public String toString() {
        return "MedBrainDiseaseRecommendAll{" +
                "isElement=" + isElement +
                ", symptoms=" + symptoms +
                ", inspectionElement=" + inspectionElement +
                ", familyHistories=" + familyHistories +
                ", personalDiseaseHistories=" + personalDiseaseHistories +
                ", diseaseHistories=" + diseaseHistories +
                ", productHistories=" + productHistories +
                ", historyMenstruals=" + historyMenstruals +
                ", historyObstericals=" + historyObstericals +
                ", historyChildbearings=" + historyChildbearings +
                ", physicalSigns=" + physicalSigns +
                ", others=" + others +
                ", map=" + map +
                '}';
    }

    public boolean isElement;

    public List<String> symptoms;

    public List<String> familyHistories;
    public List<String> personalDiseaseHistories;
    public List<String> diseaseHistories;
    public List<String> productHistories;
    public List<String> historyMenstruals;
    public List<String> historyObstericals;
    public List<String> historyChildbearings;
    public List<AbnormalStandardBean> inspectionElement;

    public List<String> physicalSigns;
    public List<String> others;

    /**
     * Each key maps to a whole list, so one key can hold many values; get on a missing key returns
     * null.
     */
    public HashMap<String, List<String>> map;
}
