/*
 * Shows the image description of a case's assistant examination part in the
 * case_item_check_discritpion layout.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class CheckDiscriptionHolder extends BaseViewHolder<CaseDetail> {

    public CheckDiscriptionHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_check_discritpion, parent, context);
    }

    @Override
    public void bindData(CaseDetail t) {
        // The title and text are revealed only when imgDes has content; an empty description
        // leaves both views as the layout or an earlier bind left them.
        if (!TextUtils.isEmpty(t.assistantExaminationPart.imgDes)) {
            setViewVisibility(R.id.tv_title_eat, View.VISIBLE);
            setViewVisibility(R.id.tv_info_mental, View.VISIBLE);
            setText(R.id.tv_info_mental, t.assistantExaminationPart.imgDes);
        }
    }

}
