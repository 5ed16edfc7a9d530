package com.common.base.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.business.BaseDoctorView;

import java.util.List;

/**
 * 医生列表：每行一个 BaseDoctorView，显示实现了 ICommonDoctor 的医生。
 */
public class CommonDoctorAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public CommonDoctorAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_item_doctor;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        T item = list.get(position);
        if (item instanceof ICommonDoctor) {
            ((BaseDoctorView) holder.itemView).bindDoctor((ICommonDoctor) item, true);
        }
    }
}
