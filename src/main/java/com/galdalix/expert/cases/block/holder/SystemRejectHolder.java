/*
 * Shows the time and reason of a system rejection for a case, both read from CaseDetail.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class SystemRejectHolder extends BaseViewHolder<CaseDetail> {
    public SystemRejectHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_system_reject, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // 拒绝时间
        if (!TextUtils.isEmpty(data.getRejectTime())) {
            // Only a non-empty reject time is formatted with DateUtils.DEFAULT_PATTERN into
            // reject_time_format; an empty one leaves the view's current text.
            setText(R.id.tv_reject_time, String.format(context.getString(R.string.reject_time_format), DateUtils.formatDate(data.getRejectTime(), DateUtils.DEFAULT_PATTERN)));
        }
        // 拒绝原因
        if (!TextUtils.isEmpty(data.getRejectReason())) {
            setText(R.id.tv_reject_reasons, data.getRejectReason());
        } else {
            // An empty reason hides its view, while the other branch writes the text without
            // changing visibility.
            setViewVisibility(R.id.tv_reject_reasons, View.GONE);
        }
    }
}
