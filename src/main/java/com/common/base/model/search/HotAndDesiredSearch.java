/*
 * Holds two string lists delivered together, a desired list and a hot list, and reports whether
 * both are empty.
 */
package com.common.base.model.search;

import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class HotAndDesiredSearch {
    private List<String> desiredList;

    private List<String> hotList;

    public List<String> getDesiredList() {
        return desiredList;
    }

    public List<String> getHotList() {
        return hotList;
    }

    /**
     * Returns true only when ListUtils reports both lists empty; one non-empty list is enough to
     * make it false.
     */
    public boolean isEmpty() {
        return ListUtils.isEmpty(desiredList) && ListUtils.isEmpty(hotList);
    }

    public void setDesiredList(List<String> desiredList) {
        this.desiredList = desiredList;
    }

    public void setHotList(List<String> hotList) {
        this.hotList = hotList;
    }
}
