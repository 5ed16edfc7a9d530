/*
 * Lists a case's doubt questions read-only, one inflated row per entry stacked vertically,
 * numbered by position.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

import app.casemodel.DoubtPart;

/**
 * 病例显示疑似疾病内容布局
 */
public class CaseDoubtQuestionShowView extends LinearLayout {
    public CaseDoubtQuestionShowView(Context context) {
        this(context, null);
    }

    private static class QuestionViewHolder {
        public QuestionViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_doubt_question_title);
            contentView = itemView.findViewById(R.id.tv_doubt_question_content);
        }

        TextView titleView;
        TextView contentView;
    }

    /**
     * Rebuilds all rows; a null part or null list returns early and keeps the old rows. Rows are
     * added even when the text is empty, but then keep the layout's default text. Numbering
     * follows the index, so the doubts ["A", "", "C"] give titles ending in 1 and 3.
     */
    public void setData(DoubtPart doubtPart) {
        if (doubtPart == null || doubtPart.doubts == null) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < doubtPart.doubts.size(); i++) {
            // Inflated without a parent, so the row root's layout attributes are dropped and
            // addView applies this layout's defaults.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_doubt_question_show_view, null);
            QuestionViewHolder viewHolder = new QuestionViewHolder(view);
            if (!TextUtils.isEmpty(doubtPart.doubts.get(i).getDoubtX())) {
                TextViewUtils.setText(viewHolder.titleView, getContext().getString(R.string.common_question_n) + (i + 1));
                TextViewUtils.setText(viewHolder.contentView, doubtPart.doubts.get(i).getDoubtX());
            }
            addView(view);
        }
    }

    public CaseDoubtQuestionShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseDoubtQuestionShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows are stacked top to bottom.
        setOrientation(VERTICAL);
    }

}
