/*
 * Lists CaseCheck search results by name and borrows the row holder from DiseaseAdapter, so both
 * lists share one item layout shape. A click on a whole row is reported through the base adapter's
 * item-click support.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseCheck;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * Description : 病例检索搜索 名字列表
 */
public class CaseCheckSearchAdapter extends BaseRecyclerViewAdapter<CaseCheck> {

    public CaseCheckSearchAdapter(Context context, @NonNull List<CaseCheck> datas) {
        super(context, datas);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.case_item_disease_name;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // This must stay the same holder type that onBindView casts to, or that cast fails.
        return new DiseaseAdapter.DiseaseViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DiseaseAdapter.DiseaseViewHolder viewHolder = (DiseaseAdapter.DiseaseViewHolder) holder;
        CaseCheck caseCheck = list.get(position);
        viewHolder.nameText.setText(caseCheck.name);
        setOnItemClick(position, viewHolder.itemView);
    }
}
