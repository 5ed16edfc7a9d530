/*
 * Shows one disease name per row from CaseInfectSickDisease beans, reusing DiseaseAdapter's holder
 * because both adapters inflate the same case_item_disease_name layout. Each bound row is wired
 * for item clicks through the base class, using that bind's position.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class CaseDiseaseSearchAdapter extends BaseRecyclerViewAdapter<CaseInfectSickDisease> {

    public CaseDiseaseSearchAdapter(Context context, @NonNull List<CaseInfectSickDisease> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_disease_name;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        // Works because DiseaseViewHolder is package-private and this adapter is in the same
        // package; its tv_name lookup matches the shared layout.
        return new DiseaseAdapter.DiseaseViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DiseaseAdapter.DiseaseViewHolder diseaseViewHolder=(DiseaseAdapter.DiseaseViewHolder)holder;
        CaseInfectSickDisease searchDisease=list.get(position);
        diseaseViewHolder.nameText.setText(searchDisease.diseaseName);
        // Click handling is wired again on every bind, so a recycled row reports its current
        // position.
        setOnItemClick(position,diseaseViewHolder.itemView);
    }
}
