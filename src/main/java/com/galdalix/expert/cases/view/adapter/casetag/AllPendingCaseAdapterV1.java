/*
 * Shows a list of InquiriesShow records as rows in a RecyclerView, with one ButterKnife-bound
 * Holder per row. onBindView fills in the disease names, an answered or waiting status with its
 * colour, a change marker, the patient name and the created time. It then registers the row click
 * through the base adapter's setOnItemClick. The selectMode flag, set by setSelectMode, hides the
 * change marker and the patient name, but it affects only rows bound after it changes.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

public class AllPendingCaseAdapterV1 extends BaseRecyclerViewAdapter<InquiriesShow> {
    /**
     * When true, rows hide the change dot and the patient name view.
     */
    private boolean selectMode;

    public AllPendingCaseAdapterV1(Context context, @NonNull List<InquiriesShow> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_all_pending_case_v1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new Holder(view);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        // Positions at or beyond the list size are skipped, and the holder's views keep whatever
        // they showed before.
        if (list.size() > position) {
            InquiriesShow model = list.get(position);
            TextViewUtil.setText(holder1.tvDiseaseName, StringUtil.joinDiseaseNames(model.getInquiryDiseases()));
            int color;
            String status;
            // Only the exact string "ANSWERED" counts as answered. Any other value, including
            // null, compares unequal without throwing and gets the orange waiting label.
            if (TextUtils.equals(model.getHealthInquirySimpleStatus(), "ANSWERED")) {
                color = R.color.common_main_color;
                status = context.getString(R.string.case_answered);
            } else {
                color = R.color.common_orange;
                status = context.getString(R.string.case_wait_answer);
            }
            TextViewUtil.setText(holder1.tvStatus, status);
            // color holds a colour resource id, not a colour value, so it is resolved through
            // getColor before being applied.
            holder1.tvStatus.setTextColor(context.getResources().getColor(color));
            //是否有动态：状态修改
            if (!selectMode && model.isStatusChangeFlag()) {
                holder1.vPoint.setVisibility(View.VISIBLE);
            } else {
                holder1.vPoint.setVisibility(View.GONE);
            }
            // In select mode the name view is GONE even though its text is still set below.
            int visibilityDoctor = selectMode ? View.GONE : View.VISIBLE;
            // With no patient, the name view is cleared so an earlier bind's text does not remain.
            if (model.getPatient() != null) {
                TextViewUtil.setText(holder1.tvDoctorName, model.getPatient().getPatientName());
            } else {
                holder1.tvDoctorName.setText("");
            }
            holder1.tvDoctorName.setVisibility(visibilityDoctor);
            TextViewUtil.setText(holder1.tvTime, DateUtil.formatTime(model.getCreatedTime()));
            // The whole row is made clickable, with the position captured at bind time.
            setOnItemClick(position, holder1.itemView);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_disease_name)
        TextView tvDiseaseName;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R2.id.v_point)
        View vPoint;
        @BindView(R2.id.tv_time)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
