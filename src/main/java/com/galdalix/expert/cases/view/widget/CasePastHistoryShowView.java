/*
 * Shows the names of a past-history bean's other medical histories as tags in a flow layout that
 * wraps onto new lines. The constructor inflates case_personal_history_view directly into this
 * FrameLayout and caches its TagFlowLayout in a holder. setData relies on that holder and only
 * swaps the adapter.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 既往病史
 */
public class CasePastHistoryShowView extends FrameLayout {
    private List<CaseTag> tags = new ArrayList<>();
    private List<CaseTag> selectedTags = new ArrayList<>();
    private PersonalHistoryHolder2 viewHolder;
    private String alert = "";
    private OnTagItemClickListener tagClickListener;

    public CasePastHistoryShowView(@NonNull Context context) {
        this(context, null);
    }

    public CasePastHistoryShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePastHistoryShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as parent attaches the inflated layout to this view and returns this view
        // itself, from which the holder finds the flow layout.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.case_personal_history_view, this);
        viewHolder = new PersonalHistoryHolder2(container);
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setData(PastMedicalHistoryBean pastMedicalHistory) {
        // A null bean or an empty otherMedicalHistories list leaves the previous adapter in place,
        // so earlier tags keep showing.
        if (pastMedicalHistory == null || ListUtils.isEmpty(pastMedicalHistory.otherMedicalHistories)) {
            return;
        }
        // Each call installs a new adapter over the list. The adapter inflates one
        // case_item_symptom_tag view per entry and shows only its name, not its remark or period.
        viewHolder.tagFlowLayout.setAdapter(new TagAdapter<PastMedicalHistoryBean.PastmedicalHistoryDetail>(pastMedicalHistory.otherMedicalHistories) {
            @Override
            public View getView(FlowLayout parent, int position, PastMedicalHistoryBean.PastmedicalHistoryDetail tag) {
                View item = LayoutInflater.from(CasePastHistoryShowView.this.getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextViewUtils.setText((TextView) item.findViewById(R.id.tv_symptom_tag_content), tag.name);
                return item;
            }
        });
    }


    public void setOnTagItemClickListener(OnTagItemClickListener tagItemClickListener) {
        this.tagClickListener = tagItemClickListener;
    }

    static class PersonalHistoryHolder2 {
        TagFlowLayout tagFlowLayout;

        PersonalHistoryHolder2(View container) {
            // Looked up once from initView, so the id must exist in case_personal_history_view.
            tagFlowLayout = container.findViewById(R.id.tfL_personal_history);
        }
    }

    public interface OnTagItemClickListener {
        void onTagClick(CaseTag tag);
    }
}
