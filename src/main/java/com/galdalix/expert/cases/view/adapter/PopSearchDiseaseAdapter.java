/*
 * Binds Disease names into rows for a vlayout delegate adapter. The LinearLayoutHelper lays this
 * section out as one vertical list, and every row uses the same layout and view type.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class PopSearchDiseaseAdapter extends BaseDelegateAdapter<Disease> {
    public PopSearchDiseaseAdapter(Context context, List<Disease> iCenterExpertList) {
        super(context, iCenterExpertList);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.case_item_pop_search_disease;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new DiseaseNameHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        Disease iCenterExpert = dataList.get(position);
        // A null entry is skipped entirely: no text is set and no click is attached for that
        // position.
        if (iCenterExpert != null) {
            DiseaseNameHolder diseaseNameHolder = (DiseaseNameHolder) holder;
            TextViewUtils.setText(diseaseNameHolder.nameView, iCenterExpert.name);
            // Only the name TextView gets the click, so taps elsewhere in the row do not reach the
            // base click handling.
            setOnItemClick(position, diseaseNameHolder.nameView);
        }
    }

    /**
     * An inner, non-static holder that finds the disease-name TextView once when the holder is
     * created.
     */
    class DiseaseNameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        DiseaseNameHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_initinal_disease_name);
        }
    }

    /**
     * Returns 0 for every position, so all rows share one view type and one pool of recycled
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
