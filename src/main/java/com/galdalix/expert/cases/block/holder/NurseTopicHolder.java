/*
 * Shows the case topic in a single text view and hides the whole item when the topic is null or
 * empty.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class NurseTopicHolder extends BaseViewHolder<CaseDetail> {

    public NurseTopicHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_nurse_topic, root, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // Both branches set the item's visibility, so a recycled holder does not keep the state of
        // its previous case.
        if (!TextUtils.isEmpty(data.topic)) {
            itemView.setVisibility(View.VISIBLE);
            setText(R.id.tv_info, data.topic);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
