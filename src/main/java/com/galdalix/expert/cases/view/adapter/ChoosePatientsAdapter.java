/*
 * Shows signed members as selectable patient rows by overriding the layout, holder and bind hooks
 * of BaseRecyclerViewAdapter. Each bound row shows name, gender text, age with unit, an optional
 * address, a head image, and a selected or unselected icon taken from the bean's isSelected flag.
 * The whole row is registered for clicks with its position through the base adapter's
 * setOnItemClick.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.SignedMemberBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

public class ChoosePatientsAdapter extends BaseRecyclerViewAdapter<SignedMemberBean> {

    public ChoosePatientsAdapter(Context context, @NonNull List<SignedMemberBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_choose_patients;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // A position at or past the list size binds nothing, so a stale position leaves the row
        // with its earlier contents.
        if (position < list.size()) {
            Holder myItemHolder = (Holder) holder;
            SignedMemberBean bean = list.get(position);
            TextViewUtil.setText(myItemHolder.tvName, bean.name);
            TextViewUtil.setText(myItemHolder.tvGender, StringUtil.getGenderText(bean.gender));
            if (!StringUtil.isEmpty(bean.age)) {
                // Age and unit are joined with no separator, so age "3" with unit "m" shows "3m".
                TextViewUtil.setText(myItemHolder.tvAge, bean.age + bean.ageUnit);
            } else {
                // The age is cleared explicitly because holders are reused, and a recycled row
                // would otherwise keep the previous patient's age.
                myItemHolder.tvAge.setText("");
            }

            if (!StringUtil.isEmpty(bean.detailAddress)) {
                TextViewUtil.setText(myItemHolder.tvAddress, bean.detailAddress);
                // The address is set visible again because a recycled row may have been hidden by
                // the GONE branch below.
                myItemHolder.tvAddress.setVisibility(View.VISIBLE);
            } else {
                // GONE, rather than INVISIBLE, collapses the address space when the detail address
                // is empty.
                myItemHolder.tvAddress.setVisibility(View.GONE);
            }

            ImageLoader.display(context, bean.headImg, myItemHolder.ivPatientHeader);
            // The icon is chosen again on every bind, so flipping isSelected and rebinding the
            // position updates the mark.
            if(bean.isSelected){
                myItemHolder.ivSelect.setImageResource(R.drawable.common_sex_selected);
            }else{
                myItemHolder.ivSelect.setImageResource(R.drawable.common_sex_unselected);
            }
            setOnItemClick(position, new View[]{ myItemHolder.itemView});
        }
    }

    /**
     * ButterKnife fills these fields in the constructor. Their R2 ids must match the R ids used by
     * the holder's binding class.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_patient_header)
        ImageView ivPatientHeader;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_gender)
        TextView tvGender;
        @BindView(R2.id.tv_age)
        TextView tvAge;
        @BindView(R2.id.tv_address)
        TextView tvAddress;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
