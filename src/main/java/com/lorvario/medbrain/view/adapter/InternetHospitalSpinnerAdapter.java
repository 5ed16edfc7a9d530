/*
 * A list adapter for the internet hospital popup that shows one string per row in a single
 * vertical linear layout. Each holder wraps an InternetHospitalPopItemBinding. onBindView writes
 * the string at the bound position into that binding's tvText and registers the row for the base
 * class's item click handling.
 */
package com.lorvario.medbrain.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.InternetHospitalPopItemBinding;

import java.util.List;

/**
 * The String type argument ties list, which the base class holds, to the row text read in
 * onBindView.
 */
public class InternetHospitalSpinnerAdapter extends BaseDelegateAdapter<String> {

  public InternetHospitalSpinnerAdapter(Context context, List<String> data) {
    super(context, data);
  }

  @Override
  public LayoutHelper createLayoutHelper() {
    return new LinearLayoutHelper();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.internet_hospital_pop_item;
  }

  @Override
  protected RecyclerView.ViewHolder getViewHolder(View view) {
    // The holder is built from a binding inflated with no parent, and the view argument is not
    // used.
    return new BindingViewHolder(InternetHospitalPopItemBinding.inflate(LayoutInflater.from(context)));
  }

  @Override
  protected void onBindView(RecyclerView.ViewHolder holder, final int position) {

    final BindingViewHolder viewHolder = (BindingViewHolder) holder;

    // list.get(position) throws if position is outside the list the adapter was built with.
    TextViewUtils.setText(viewHolder.binding.tvText,list.get(position));
    setOnItemClick(holder,holder.itemView);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports type 0, so all rows share a single view type and holder class.
    return 0;
  }

  /**
   * Keeps the binding with the holder, so binding a row needs no view lookup.
   */
  class BindingViewHolder extends RecyclerView.ViewHolder {
    InternetHospitalPopItemBinding binding;

    public BindingViewHolder(InternetHospitalPopItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }
}
