/*
 * Binds RepetitionCase items into rows through the layout, holder and bind hooks of
 * BaseRecyclerViewAdapter. Each row shows disease name, gender text, formatted age, doctor name,
 * the doctor's tag names and the formatted creation date. The whole row is registered for clicks
 * with its position through setOnItemClick.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.RepetitionCase;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.business.DoctorTagUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

/**
 * 重复病例适配器
 */
public class RepetitionCaseAdapter extends BaseRecyclerViewAdapter<RepetitionCase> {

    public RepetitionCaseAdapter(Context context, @NonNull List<RepetitionCase> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_repetition_case;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // Positions at or past the list size are skipped, so nothing is bound for them.
        if (list.size() > position) {
            Holder itemHolder = (Holder) holder;
            RepetitionCase bean = list.get(position);

            TextViewUtil.setText(itemHolder.mTvDiseaseName, bean.getDiseaseName());
            TextViewUtil.setText(itemHolder.mTvGender, StringUtil.getGenderText(bean.getGender()));
            // The age text is built from both the age and its unit by StringUtil rather than
            // concatenated here.
            TextViewUtil.setText(itemHolder.mTvAge, StringUtil.getAgeText(bean.getAge(), bean.getAgeUnit()));

            TextViewUtil.setText(itemHolder.mTvUserName, bean.getDoctorName());
            TextViewUtil.setText(itemHolder.mTvUsereType, DoctorTagUtil.getTagNames(bean.getDoctorTags()));
            // This call uses the one-argument formatDate, unlike the diagnosis adapter, which
            // passes an explicit pattern.
            TextViewUtil.setText(itemHolder.mTvDate, DateUtil.formatDate(bean.getCreateTime()));

            setOnItemClick(position, new View[]{ itemHolder.itemView});
        }
    }

    /**
     * ButterKnife fills these fields from R2 ids in the constructor, and they must match the R ids
     * in the binding class.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_disease_name)
        TextView mTvDiseaseName;
        @BindView(R2.id.tv_gender)
        TextView mTvGender;
        @BindView(R2.id.tv_age)
        TextView mTvAge;
        @BindView(R2.id.temp_name)
        LinearLayout mTempName;
        @BindView(R2.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R2.id.tv_usere_type)
        TextView mTvUsereType;
        @BindView(R2.id.tv_date)
        TextView mTvDate;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
