/*
 * An adapter that lists SearchWork results, showing only the company name in each row. The base
 * adapter inflates the layout given by getLayoutId, and getViewHolder wraps the row in a holder.
 * onBindView fills the name and wires the item click. The getItemViewType override only returns
 * the base class result.
 */
package com.galdalix.expert.healthRecord.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.healthRecord.SearchWork;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.healthRecord.R;

import java.util.List;

public class SearchDoctorWork extends BaseRecyclerViewAdapter<SearchWork> {
    public SearchDoctorWork(Context context, @NonNull List<SearchWork> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_search_work;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new SearchWorkViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder1, int position) {
        // When the position is not inside the list, nothing is bound and no click handler is set.
        if (this.list.size() > position) {
            SearchWork hospital = this.list.get(position);
            SearchWorkViewHolder holder = (SearchWorkViewHolder) holder1;
            // Only companyName is shown; no other SearchWork field is read.
            TextViewUtils.setText(holder.nameText, hospital.companyName);
            setOnItemClick(position, holder.itemView);
        }
    }

    static class SearchWorkViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        SearchWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
