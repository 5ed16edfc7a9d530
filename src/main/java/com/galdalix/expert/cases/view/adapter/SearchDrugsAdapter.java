/*
 * Lists Medicinal search results as plain text rows. Each row shows the item's name, and the whole
 * row goes through the base adapter's click handling.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.Medicinal;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class SearchDrugsAdapter extends BaseRecyclerViewAdapter<Medicinal> {
    public SearchDrugsAdapter(Context context, @NonNull List<Medicinal> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_single_text;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new DrugNameHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        SearchDrugsAdapter.DrugNameHolder drugNameHolder = (DrugNameHolder) holder;
        // Reads list.get(position) with no size check, so position must be below list.size() when
        // the row is bound.
        drugNameHolder.nameView.setText(list.get(position).getName());
        // The click is attached to the whole row rather than only the name text.
        setOnItemClick(position, drugNameHolder.itemView);
    }

    static class DrugNameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        DrugNameHolder(View itemView) {
            super(itemView);
            // Finds the tv_name TextView once when the holder is created.
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
