/*
 * Shows up to three optional sections of a case, mental status, physiological state and nursing
 * history, each as a title and its trimmed text.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class PatientStatusHolder extends BaseViewHolder<CaseDetail> {

    public PatientStatusHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_patient_status, root, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // Sections are only switched to VISIBLE here. An empty field leaves its title and text
        // with whatever visibility they already have, such as the layout's default.
        if (!TextUtils.isEmpty(data.mentalStatus)) {
            setViewVisibility(R.id.tv_title_mental, View.VISIBLE);
            setViewVisibility(R.id.tv_info_mental, View.VISIBLE);
            setText(R.id.tv_info_mental, data.mentalStatus.trim());
        }

        if (!TextUtils.isEmpty(data.physiologicalState)) {
            setViewVisibility(R.id.tv_title_physiological, View.VISIBLE);
            setViewVisibility(R.id.tv_info_physiological, View.VISIBLE);
            setText(R.id.tv_info_physiological, data.physiologicalState.trim());
        }

        // Each section is checked on its own, so any mix of the three can appear.
        if (!TextUtils.isEmpty(data.nursingHistory)) {
            setViewVisibility(R.id.tv_title_nurse, View.VISIBLE);
            setViewVisibility(R.id.tv_info_nurse, View.VISIBLE);
            setText(R.id.tv_info_nurse, data.nursingHistory.trim());
        }
    }
}
