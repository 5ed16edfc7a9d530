/*
 * Serializable personal-history data: a list of smoking records plus three lists of free-text
 * entries, each list starting empty.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalHistoryPart implements Serializable {
    public List<SmokeHistoryPart> smokeHistoryPart = new ArrayList<>();
    public List<String> drinkHistories = new ArrayList<>();
    public List<String> visitProstituteHistories = new ArrayList<>();
    public List<String> others = new ArrayList<>();

    /**
     * The nested type is itself Serializable so the outer list can be serialized with its entries.
     * smokeAmount reads 0 when unset.
     */
    public static class SmokeHistoryPart implements Serializable {
        public String smokeTime;
        public String smokeTimeUnit;
        public int smokeAmount;
        public String smokeAmountUnit;
    }
}
