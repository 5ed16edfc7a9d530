/*
 * Formats the case's duration as a rounded number followed by a Chinese unit word and shows it in
 * tv_info.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class LastTimeHolder extends BaseViewHolder<CaseDetail> {
    public LastTimeHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_last_time, parent, context);
    }

    /**
     * Matches HOUR, DAY, MONTH or YEAR case-insensitively; any other unit, including null, gives
     * an empty suffix.
     */
    private String unitName(String unit) {
        if ("HOUR".equalsIgnoreCase(unit)) {
            return "小时";
        } else if ("DAY".equalsIgnoreCase(unit)) {
            return "天";
        } else if ("MONTH".equalsIgnoreCase(unit)) {
            return "月";
        } else if ("YEAR".equalsIgnoreCase(unit)) {
            return "年";
        } else {
            return "";
        }
    }

    @Override
    public void bindData(CaseDetail cases) {
        // Rounded to the nearest whole number before the unit is appended: lastTime 2.6 with unit
        // "day" gives "3天", while an unknown unit leaves just "3".
        String lastTimeDis = Math.round(cases.lastTime) + unitName(cases.lastTimeUnit);
        setTextById(R.id.tv_info, lastTimeDis);
    }
}
