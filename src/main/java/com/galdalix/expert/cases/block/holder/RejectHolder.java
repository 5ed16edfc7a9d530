package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class RejectHolder extends BaseViewHolder<CaseDetail> {
    public RejectHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_clinical_reject, parent, context);
    }

    /**
     * The reject time is written when present and cleared otherwise. An empty reason hides
     * its view, and a non-empty one sets it visible again.
     */
    @Override
    public void bindData(CaseDetail data) {
        // 拒绝时间
        if (!TextUtils.isEmpty(data.getRejectTime())) {
            // The raw reject time is reformatted with DEFAULT_PATTERN before going into
            // reject_time_format.
            setText(R.id.tv_reject_time, String.format(context.getString(R.string.reject_time_format), DateUtils.formatDate(data.getRejectTime(), DateUtils.DEFAULT_PATTERN)));
        } else {
            setText(R.id.tv_reject_time, "");
        }
        // 拒绝原因
        if (!TextUtils.isEmpty(data.getRejectReason())) {
            setText(R.id.tv_reject_reasons, data.getRejectReason());
            setViewVisibility(R.id.tv_reject_reasons, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_reject_reasons, View.GONE);
        }
    }
}
