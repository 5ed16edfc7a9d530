/*
 * Binds each search-result string to the name view of a row; the base class is handed the layout
 * id and a holder factory, and onBindView fills a row and registers its click.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * Adapter for symptom / tag name search results; each row shows the name.
 */
public class SymptomSearchAdapter extends BaseRecyclerViewAdapter<String> {
    public SymptomSearchAdapter(Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_symptom_search;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new NameHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        NameHolder nameHolder = (NameHolder) holder;
        // The text is set only when the position is inside the list; otherwise the row keeps
        // whatever text it had.
        if (list.size() > position) {
            TextViewUtils.setText(nameHolder.nameView, list.get(position));
        }
        // The click is registered even when no text was set.
        setOnItemClick(position, nameHolder.itemView);
    }

    static class NameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        NameHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, not on every bind.
            nameView = itemView.findViewById(R.id.tv_search_symptom_name);
        }
    }
}
