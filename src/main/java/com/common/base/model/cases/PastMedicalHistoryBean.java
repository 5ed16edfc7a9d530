/*
 * Holds past-history entries in five lists of name, period, remark and unit records plus one list
 * of plain strings, all starting empty. isComplete walks four of the record lists in a fixed order
 * and stops at the first incomplete entry. isEmpty reports whether those same four lists hold
 * nothing. A bean that isEmpty also passes isComplete, since every loop is skipped.
 */
package com.common.base.model.cases;

import com.common.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 既往史数据bean
 */
public class PastMedicalHistoryBean implements Serializable {

    /**
     * Neither isComplete nor isEmpty reads this list, so entries here never change either result.
     */
    public List<PastmedicalHistoryDetail> otherMedicalHistoriesOfWestern = new ArrayList<>();

    public List<PastmedicalHistoryDetail> infectiousDiseases = new ArrayList<>();

    public List<PastmedicalHistoryDetail> surgicalTraumas = new ArrayList<>();

    public List<PastmedicalHistoryDetail> allergens = new ArrayList<>();

    public List<PastmedicalHistoryDetail> otherMedicalHistories = new ArrayList<>();

    /**
     * Plain strings rather than detail records, and also ignored by both checks.
     */
    public List<String> other = new ArrayList<>();

    /**
     * Returns false at the first entry with an empty name or, except for allergens, no period in
     * infectious diseases, surgical traumas, allergens or other histories.
     * otherMedicalHistoriesOfWestern and other are never checked. Null or empty lists pass.
     */
    public boolean isComplete() {
        //传染病数据
        if (infectiousDiseases != null && infectiousDiseases.size() > 0) {
            for (PastmedicalHistoryDetail detail : infectiousDiseases) {
                // A period of 0.0 passes and only a null period fails. For example, an entry named
                // "flu" with no period makes the whole bean incomplete.
                if (StringUtils.isEmpty(detail.name) || detail.period == null) {
                    return false;
                }
            }
        }

        //外伤手术
        if (surgicalTraumas != null && surgicalTraumas.size() > 0) {
            for (PastmedicalHistoryDetail detail : surgicalTraumas) {
                if (StringUtils.isEmpty(detail.name) || detail.period == null) {
                    return false;
                }
            }
        }

        //过敏源
        if (allergens != null && allergens.size() > 0) {
            for (PastmedicalHistoryDetail detail : allergens) {
                // Allergens need only a name, so an entry named "pollen" with a null period passes
                // here.
                if (StringUtils.isEmpty(detail.name)) {
                    return false;
                }
            }
        }

        //其他疾病既往史
        if (otherMedicalHistories != null && otherMedicalHistories.size() > 0) {
            for (PastmedicalHistoryDetail detail : otherMedicalHistories) {
                if (StringUtils.isEmpty(detail.name) || detail.period == null) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isEmpty() {
        // Example: a bean with entries only in otherMedicalHistoriesOfWestern or other still
        // returns true.
        if ((infectiousDiseases == null || infectiousDiseases.size() <= 0)
                && (surgicalTraumas == null || surgicalTraumas.size() <= 0)
                && (allergens == null || allergens.size() <= 0)
                && (otherMedicalHistories == null || otherMedicalHistories.size() <= 0)) {
            return true;
        }

        return false;
    }

    public static class PastmedicalHistoryDetail implements Serializable {
        public String name;
        /**
         * Boxed so an unset period reads null, which isComplete treats as missing.
         */
        public Double period;
        public String remark;
        public String periodUnit;
    }
}
