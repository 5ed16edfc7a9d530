/*
 * Shows AbnormalStandardBean entries as rows that each hold one name, inflating the same layout
 * for every row and attaching the base adapter's click handling to each row.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class InspectionElementSearchAdapter extends BaseRecyclerViewAdapter<AbnormalStandardBean> {
    public InspectionElementSearchAdapter(Context context, @NonNull List<AbnormalStandardBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_symptom_search;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new SymptomNameHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        SymptomNameHolder symptomNameHolder = (SymptomNameHolder) holder;
        // The size check skips setting the text when position is past the list, but the row click
        // below is still registered.
        if (list.size() > position) {
            TextViewUtils.setText(symptomNameHolder.nameView, list.get(position).getName());
        }
        // The click is attached to the whole row, so a tap anywhere on the item counts, not only a
        // tap on the name text.
        setOnItemClick(position, symptomNameHolder.itemView);
    }

    /**
     * Finds the name TextView once when the holder is created, so each bind only sets its text.
     */
    static class SymptomNameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        SymptomNameHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_search_symptom_name);
        }
    }

}
