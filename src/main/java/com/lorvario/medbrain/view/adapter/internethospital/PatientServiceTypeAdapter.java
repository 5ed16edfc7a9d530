/*
 * Binds each PatientServiceBean to one row of the internet hospital service list in a delegate
 * adapter. The base class supplies the layout id and the holder factory, and onBindView fills the
 * row from the bean at that position. The holder keeps the row's view binding so each bind reuses
 * it instead of looking views up again.
 */
package com.lorvario.medbrain.view.adapter.internethospital;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.PatientServiceBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.ItemInternetHospitalServiceTypeBinding;

import java.util.List;

/**
 * The internet hospital's services, one row each: icon, name, description and an open button.
 */
public class PatientServiceTypeAdapter extends BaseDelegateAdapter<PatientServiceBean> {

    /**
     * The list is passed to the base class, and onBindView reads beans from the base class's list
     * field.
     */
    public PatientServiceTypeAdapter(Context context, List<PatientServiceBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_internet_hospital_service_type;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // Binds the row once when the holder is created; bind throws if the row layout lacks a
        // required view.
        return new TypeViewHolder(ItemInternetHospitalServiceTypeBinding.bind(view));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from getViewHolder, so the cast to TypeViewHolder holds.
        ItemInternetHospitalServiceTypeBinding binding = ((TypeViewHolder) holder).binding;
        PatientServiceBean bean = list.get(position);
        ImageLoader.loadImage(context, bean.imageUrl, binding.icon);
        TextViewUtils.setText(binding.tvOnlineSubsequentVisit, bean.nameByType);
        TextViewUtils.setText(binding.tvContent, bean.description);
        // The position is passed along with the row root and the open button, so clicks on both
        // are wired for the same item.
        setOnItemClick(position, binding.getRoot(), binding.tvOnlineSubsequentVisitButton);
    }

    /**
     * Static so the holder does not keep a reference to the adapter.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        ItemInternetHospitalServiceTypeBinding binding;

        TypeViewHolder(ItemInternetHospitalServiceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
