/*
 * Read-only row that shows one check-report item, its key as the description and its value as the
 * result. All constructors chain to the three-argument one, which inflates the layout and caches
 * the two text views.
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
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

public class OtherCheckReportItemView extends LinearLayout {

    private AssistantExamination.ItemsBean item;

    private CheckReportItemHolder views;

    public OtherCheckReportItemView(Context context) {
        // Chains with null attrs and default style 0, so initView runs exactly once.
        this(context, null);

    }

    public OtherCheckReportItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherCheckReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_view_other_check_report, this);
        views = new CheckReportItemHolder(view);
    }

    /**
     * A null item is stored but leaves the previously shown text in place.
     */
    public void setItem(AssistantExamination.ItemsBean item) {
        this.item = item;
        if (views != null && item != null) {
            TextViewUtils.setText(views.descText, item.key);
            TextViewUtils.setText(views.resultText, item.value);
        }
    }

    /**
     * Caches the description and result text views.
     */
    static class CheckReportItemHolder {
        TextView descText;
        TextView resultText;

        CheckReportItemHolder(View view) {
            descText = view.findViewById(R.id.tv_check_desc);
            resultText = view.findViewById(R.id.tv_check_result);
        }
    }

}
