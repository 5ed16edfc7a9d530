/*
 * Shows one auxiliary examination item as a pair of text views, with the item's key as the
 * description and its value as the result. All constructors chain into the three-argument one,
 * which inflates the layout into the view itself, so setData can be called right after
 * construction.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.cases.AssistantExamination;
import com.common.base.util.TextViewUtil;
import com.galdalix.expert.cases.R;

/**
 * 辅助检查项目
 */
public class CaseOtherCheckReportItemView extends LinearLayout {

    private ViewHolder holder;
    private AssistantExamination.ItemsBean item;
    public CaseOtherCheckReportItemView(Context context) {
        this(context,null);
    }

    public CaseOtherCheckReportItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseOtherCheckReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_case_view_other_check_report, this);
        holder = new ViewHolder(view);

    }

    /**
     * A null item is stored but leaves the previous text shown, because nothing is bound in that
     * case.
     */
    public void setData(AssistantExamination.ItemsBean item) {
        this.item = item;
        if(holder != null && item != null){
            TextViewUtil.setText(holder.tvCheckDesc, item.key);
            TextViewUtil.setText(holder.tvCheckResult, item.value);
        }
    }
    static class ViewHolder {
        TextView tvCheckDesc, tvCheckResult;

        ViewHolder(View root) {
            tvCheckDesc = (TextView) root.findViewById(R.id.tv_check_desc);
            tvCheckResult = (TextView) root.findViewById(R.id.tv_check_result);
        }
    }
}
