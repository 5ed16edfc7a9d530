/*
 * Shows the case's other condition description with surrounding whitespace trimmed, and hides the
 * whole item when that text is null or empty.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

/**
 * 其他病情描述
 */
public class OtherStatusDescHolder extends BaseViewHolder<CaseDetail> {

    public OtherStatusDescHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_other_status_desc, root, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        if (!TextUtils.isEmpty(data.others) ) {
            itemView.setVisibility(View.VISIBLE);
            // data.others is non-null here, because the check above rejected null.
            setText(R.id.tv_info, data.others.trim());
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
