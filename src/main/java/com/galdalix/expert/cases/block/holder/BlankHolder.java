/*
 * Inflates the case_item_blank layout and binds nothing, so the item always shows just what that
 * layout defines, whatever the case.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class BlankHolder extends BaseViewHolder<CaseDetail> {

    public BlankHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_blank, parent, context);
    }

    @Override
    public void bindData(CaseDetail t) {

    }

}
