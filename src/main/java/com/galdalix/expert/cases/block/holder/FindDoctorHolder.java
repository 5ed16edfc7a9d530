/*
 * Inflates the find-doctor layout for a case row; bindData reads nothing from the case and changes
 * no view.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class FindDoctorHolder extends BaseViewHolder<CaseDetail> {
    public FindDoctorHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_find_doctor, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {

    }
}
