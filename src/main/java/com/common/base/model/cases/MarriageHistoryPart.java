package com.common.base.model.cases;

/**
 * 婚史或配偶信息
 */
public class MarriageHistoryPart {
    /**
     * Free-text fields, null until set; unlike ChildbearingHistoryPart, this class is not
     * Serializable.
     */
    public String marriageState;//婚姻状态
    public String spouseSituation;//配偶基本情况
    public String spouseDisease;//配偶患病情况
    public String spouseDieCause;//配偶死因
    public String others;//其他
}
