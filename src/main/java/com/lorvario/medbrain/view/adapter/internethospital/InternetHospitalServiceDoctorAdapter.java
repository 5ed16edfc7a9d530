/*
 * Shows a single header item whose patient-count text is the first string of its data list, laid
 * out by a SingleLayoutHelper and made clickable through the base adapter.
 */
package com.lorvario.medbrain.view.adapter.internethospital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.ItemInternetHospitalServiceDoctorBinding;

import java.util.List;

public class InternetHospitalServiceDoctorAdapter extends BaseDelegateAdapter<String> {

    public InternetHospitalServiceDoctorAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_internet_hospital_service_doctor;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // Ignores the view argument and inflates its own binding, whose root becomes the item
        // view.
        ItemInternetHospitalServiceDoctorBinding binding = ItemInternetHospitalServiceDoctorBinding.inflate(LayoutInflater.from(context));
        return new DoctorViewHolder(binding);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        ItemInternetHospitalServiceDoctorBinding binding = viewHolder.binding;
        // Only element 0 is read; with an empty list the text view keeps whatever it already
        // showed.
        if (dataList.size() > 0) {
            TextViewUtils.setText(binding.patientNumber,dataList.get(0));
        }
        // Click registration uses the holder form of setOnItemClick, whereas the service list
        // adapter passes a position.
        setOnItemClick(holder, binding.getRoot());
    }


    //布局类型
    @Override
    public int getItemViewType(int position) {
        // Constant type 2, distinct from the 0 and 1 returned by the service list and tab adapters
        // in this package.
        return 2;
    }


    class DoctorViewHolder extends RecyclerView.ViewHolder {
        ItemInternetHospitalServiceDoctorBinding binding;

        public DoctorViewHolder(ItemInternetHospitalServiceDoctorBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

    }
}
