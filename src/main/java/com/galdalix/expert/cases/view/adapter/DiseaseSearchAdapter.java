/*
 * Lists Disease names in the case_item_symptom_search layout, one text view per row, and wires
 * each row to the base class's item-click handling with that bind's position.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.Disease;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class DiseaseSearchAdapter extends BaseRecyclerViewAdapter<Disease> {
 public DiseaseSearchAdapter(Context context, @NonNull List<Disease> list) {
  super(context, list);
 }

 @Override
 protected int getLayoutId() {
  return R.layout.case_item_symptom_search;
 }

 @NonNull
 @Override
 protected RecyclerView.ViewHolder getViewHolder(View itemView) {
  return new DiseaseSearchAdapter.SymptomSearchViewHolder(itemView);
 }

 @Override
 protected void onBindView(RecyclerView.ViewHolder holder, int position) {
  DiseaseSearchAdapter.SymptomSearchViewHolder symptomSearchViewHolder=(DiseaseSearchAdapter.SymptomSearchViewHolder)holder;
  // A position at or past the list size leaves the text as it was, but the click is still wired.
  if(list.size()>position){
   TextViewUtils.setText(symptomSearchViewHolder.symptomNameText,list.get(position).name);

  }
  // Set on every bind, so a recycled row reports the position it now shows.
  setOnItemClick(position,symptomSearchViewHolder.itemView);

 }


 /**
  * Caches the one name view so binding skips the lookup.
  */
 static class SymptomSearchViewHolder extends RecyclerView.ViewHolder{
  TextView symptomNameText;
  SymptomSearchViewHolder(View itemView) {
   super(itemView);
   symptomNameText=itemView.findViewById(R.id.tv_search_symptom_name);
  }
 }
}
