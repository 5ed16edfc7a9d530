package com.lorvario.medbrain.view.model;

import com.common.base.model.cases.CaseClinicalItemData;

import java.util.LinkedList;

/**
 * The rows a history section of the clinical form starts with when no draft fills it: one add
 * button per kind of history, each adding a text row under that kind's title.
 */
public class ClinicalDefaultData {

    public static LinkedList<CaseClinicalItemData> getDefaultPastHistory() {
        return addRows("疾病史", "手术史", "外伤史", "输血史", "过敏史");
    }

    public static LinkedList<CaseClinicalItemData> getDefaultPersonalHistory() {
        return addRows("吸烟史", "饮酒史");
    }

    public static LinkedList<CaseClinicalItemData> getDefaultProductHistory() {
        return addRows("用药史");
    }

    /**
     * Add-button rows (type 0) whose copies are text rows (childType 3) titled by the kind.
     */
    private static LinkedList<CaseClinicalItemData> addRows(String... titles) {
        LinkedList<CaseClinicalItemData> rows = new LinkedList<>();
        for (String title : titles) {
            CaseClinicalItemData row = new CaseClinicalItemData();
            row.Title = "+ " + title;
            row.childTopTitle = title;
            row.type = 0;
            row.childType = 3;
            rows.add(row);
        }
        return rows;
    }
}
