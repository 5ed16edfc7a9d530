/*
 * Lists selectable internet hospital services in a RecyclerView, each row showing an image, a
 * name, a description and a check button. The adapter keeps the caller's list and writes each
 * toggle straight into its bean, so the caller reads the selection from that same list.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.PatientServiceBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.databinding.ItemInternetHospitalServiceSelectBinding;

import java.util.List;

/**
 * 描述：互联网医院服务选择
 */
public class SelectServiceAdapter extends RecyclerView.Adapter<SelectServiceAdapter.ViewHolder2> {
    /**
     * Not copied: changes the caller makes to this list need a notify call to appear, and checked
     * flags set here are visible to the caller.
     */
    private final List<PatientServiceBean> beans;
    private final Context context;


    public SelectServiceAdapter(Context context, List<PatientServiceBean> beans) {
        super();
        this.beans = beans;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent, so layout parameters declared on the row's root in XML are
        // not applied.
        return new ViewHolder2(ItemInternetHospitalServiceSelectBinding.inflate(LayoutInflater.from(context)));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder2 holder, int position) {
        ItemInternetHospitalServiceSelectBinding binding = holder.binding;
        PatientServiceBean bean = beans.get(position);
        ImageLoader.loadImageSafely(context, bean.getImageUrl(), binding.icon);
        TextViewUtils.setText(binding.tvOnlineSubsequentVisit, bean.getNameByType());
        TextViewUtils.setText(binding.tvContent, bean.getDescription());
        // The listener is removed first because a recycled holder still carries the previous
        // bean's listener, and setChecked would otherwise write this bean's state into that
        // earlier bean.
        binding.tvMedicalRecordConsultButton.setOnCheckedChangeListener(null);
        binding.tvMedicalRecordConsultButton.setChecked(bean.isChecked());
        binding.tvMedicalRecordConsultButton.setOnCheckedChangeListener((button, isChecked) -> onItemChecked(bean, button, isChecked));


    }

    private static void onItemChecked(PatientServiceBean bean, CompoundButton button, boolean isChecked) {
        bean.setChecked(isChecked);

    }


    @Override
    public int getItemCount() {
        // Reports zero items whenever ListUtils treats the list as empty, before size is read.
        return ListUtils.isEmpty(beans) ? 0 : beans.size();
    }


    static class ViewHolder2 extends RecyclerView.ViewHolder {

        ItemInternetHospitalServiceSelectBinding binding;

        public ViewHolder2(ItemInternetHospitalServiceSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
