/*
 * Shows a case's examination details by passing the whole CaseDetail to the
 * NurseInquirePatientPhysicalExaminationV4 widget in its layout, on every bind, with no caching in
 * the holder.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.view.widget.NurseInquirePatientPhysicalExaminationV4;

public class CheckReportOtherHolder extends BaseViewHolder<CaseDetail> {

    public CheckReportOtherHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_inspect_holder_clinical_other, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {

        NurseInquirePatientPhysicalExaminationV4 examinationView = getView(R.id.case_check_view);
        examinationView.setView(data);
    }
}
