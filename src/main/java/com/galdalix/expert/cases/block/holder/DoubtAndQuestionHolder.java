/*
 * Lists the questions of a case's doubt part as one inflated row per doubt, numbered from one, and
 * shows when the case was asked. With no doubts the list, title and bottom view are hidden, while
 * the ask time is still handled.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

/**
 * Description:疑问和问题
 */

public class DoubtAndQuestionHolder extends BaseViewHolder<CaseDetail> {
    public DoubtAndQuestionHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_doubt_and_question, parent, context);
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        LinearLayout container = (LinearLayout) findView(R.id.container);
        // A null part, a null list and an empty list all take the hide branch. The item view
        // itself is not hidden here; it is only made visible in the other branch.
        if (caseDetail.doubtPart == null || caseDetail.doubtPart.getDoubts() == null || caseDetail.doubtPart.getDoubts().size() <= 0) {
            container.setVisibility(View.GONE);
            setVisibility(R.id.tv_title, View.GONE);
            setVisibility(R.id.bottom_view, View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            setVisibility(R.id.tv_title, View.VISIBLE);
            setVisibility(R.id.bottom_view, View.VISIBLE);
            // Rows are inflated only into an empty container, so a rebind whose container already
            // has rows adds nothing. Example: three doubts give titles made of the question label
            // followed by 1, 2 and 3.
            if (container.getChildCount() == 0) {
                for (int i = 0; i < caseDetail.doubtPart.getDoubts().size(); i++) {
                    View questionView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question_show_view_v4, null);
                    TextView tvTitle = questionView.findViewById(R.id.tv_doubt_question_title);
                    TextView tvContent = questionView.findViewById(R.id.tv_doubt_question_content);
                    // A doubt with empty text still gets a row, but its title and content stay
                    // unset.
                    if (!TextUtils.isEmpty(caseDetail.doubtPart.getDoubts().get(i).getDoubtX()))
                    {
                        TextViewUtils.setText(tvTitle, context.getString(R.string.common_question_n) + (i + 1));
                        TextViewUtils.setText(tvContent, caseDetail.doubtPart.getDoubts().get(i).getDoubtX());
                    }
                    container.addView(questionView);
                }
            }
        }
        // The ask time is shown through the ask-time format when the created time is non-empty and
        // hidden otherwise.
        if (!TextUtils.isEmpty(caseDetail.getCreatedTime())) {
            setVisibility(R.id.tv_ask_time, View.VISIBLE);
            setText(R.id.tv_ask_time, String.format(context.getString(R.string.ask_time_format), DateUtils.formatDate(caseDetail.getCreatedTime(), DateUtils.DEFAULT_FORMAT)));
        } else {
            setVisibility(R.id.tv_ask_time, View.GONE);
        }
    }
}
