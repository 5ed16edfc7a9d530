/*
 * Serializable drug record with its name, quantity, unit, type, remark and total stage count as
 * strings, plus a list of per-stage details. Values are read and assigned through public fields.
 */
package com.common.base.model.followUp;

import java.io.Serializable;
import java.util.List;

public class DrugDetail implements Serializable {
    public List<DrugDetail.DrugStageDetailBean> drugStageDetail;
    public String type;
    public String totalStage;
    public String name;
    public String quantity;
    public String unit;
    public int id;
    public String remark;
    /**
     * Boxed, so it can be null when no period is given, unlike the int id, which defaults to 0.
     */
    public Double period;

    /**
     * Counts, frequency, quantity and the start and end of each range are all strings, so they
     * have to be parsed before being compared numerically.
     */
    public static class DrugStageDetailBean implements Serializable {
        public String drugCount;
        public String drugFrequency;
        public String quantity;
        public String unit;
        public String startRange;
        public String endRange;
    }
}
