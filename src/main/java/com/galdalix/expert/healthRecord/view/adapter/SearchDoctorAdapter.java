/*
 * An adapter that lists SearchHospital results, one row per entry, showing the hospital name and
 * address. The layout, the view holder and the click wiring come from the base adapter's hooks.
 * getLayoutId supplies the row layout, getViewHolder wraps each inflated row, and onBindView fills
 * it and attaches the item click for that position.
 */
package com.galdalix.expert.healthRecord.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.healthRecord.R;

import java.util.List;

public class SearchDoctorAdapter extends BaseRecyclerViewAdapter<SearchHospital> {
    public SearchDoctorAdapter(Context context, @NonNull List<SearchHospital> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_search_hospital;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new SearchDoctorViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder1, int position) {
        // Binds nothing when the position lies beyond the list, so a stale position does nothing.
        if (this.list.size() > position) {
            SearchHospital hospital = this.list.get(position);
            SearchDoctorViewHolder holder = (SearchDoctorViewHolder) holder1;
            TextViewUtils.setText(holder.nameText, hospital.getHospitalName());
            // The address goes through setTextOrGone while the name uses setText, so the two
            // fields are set by different helpers.
            TextViewUtils.setTextOrGone(holder.locationText, hospital.getAddress());

            setOnItemClick(position, holder.itemView);
        }
    }

    /**
     * Holds the two text views found once in the row, so binding needs no view lookups.
     */
    static class SearchDoctorViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView locationText;

        SearchDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            locationText = itemView.findViewById(R.id.tv_location);
        }
    }
}
