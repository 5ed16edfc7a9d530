/*
 * Presents a list of Branches as department rows, and each row shows its departmentName. Each
 * row's text is handed to the base adapter's item-click support so that a department can be
 * chosen.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.Branches;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * Description :科室选择的适配器
 */
public class CaseDetailAdapter extends BaseRecyclerViewAdapter<Branches> {

    Context context;
    private int selectedPosition = -1;

    public CaseDetailAdapter(Context context, List<Branches> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_detail_item2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions beyond the list size are ignored, so a stale bind leaves the row untouched.
        if (list.size() > position) {
            Branches item = list.get(position);
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.detailText.setText(item.departmentName);
            // The text view, rather than itemView, is what gets passed for click handling.
            setOnItemClick(position, viewHolder.detailText);
        }
    }


    /**
     * Holds the single department name view, which is looked up once for each inflated row.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView detailText;

        DetailViewHolder(View view) {
            super(view);
            detailText = view.findViewById(R.id.detail_it_val);
        }
    }
}
