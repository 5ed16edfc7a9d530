/*
 * Shows a case's check report through a CaseCheckReportLayoutV5 widget, restyling that widget's
 * title before handing it the whole CaseDetail to render.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV5;

public class CheckReportClinicalHolder extends BaseViewHolder<CaseDetail> {

    public CheckReportClinicalHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_inspect_holder_clinical, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // The title view is looked up inside the report widget, so this style is applied on every
        // bind before bindDetail runs; setTextSize(18) uses the default scaled-pixel unit.
        CaseCheckReportLayoutV5 caseCheckReportLayoutV5 = getView(R.id.case_check_view);
        TextView tvTitle = caseCheckReportLayoutV5.findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#383C50"));
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        caseCheckReportLayoutV5.bindDetail(data);
    }
}
