/*
 * Inflates the system-check layout as a case block; bindData sets nothing, so the block shows only
 * what case_system_check itself declares.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class SystemCheckHolder extends BaseViewHolder<CaseDetail> {
    public SystemCheckHolder(Context context, ViewGroup parent) {
        super(R.layout.case_system_check, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {

    }
}
