/*
 * Fills a container with one numbered row per Medicine. Each row lists its drugs with name and
 * amount, plus the instructions text when present. Drug names with a non-zero id are colored and
 * open the drug detail page through LoginNavigator; the others are grey with a no-op listener. The
 * container is cleared first, so each call replaces earlier rows.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.constants.ShareUrls;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.example.addresspicker.R;

import java.util.List;

/**
 * 用药说明列表
 *
 */

public class MedicineUsageBuilder {
    /**
     * 绑定用药说明
     */
    public static void bindUseMedicineList(Context mContext, LinearLayout container, List<Medicine>
            medicinals) {
        container.removeAllViews();
        for (int i = 0; i < medicinals.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_use_medicine, null);
            LinearLayout llMedicine = view.findViewById(R.id.ll_medicine);
            TextView tvMedicineUse = view.findViewById(R.id.tv_medicine_use);
            TextView tvShow = view.findViewById(R.id.tv_show);
            TextView tvPosition = view.findViewById(R.id.tv_position);
            List<DrugDetail> drugDetails = medicinals.get(i).drugDetails;
            // Row numbers are 1-based.
            tvPosition.setText("" + (i + 1));
            // A null or empty drugDetails list leaves the row with no drug lines.
            if (drugDetails != null
                    && drugDetails.size() > 0) {
                for (DrugDetail item : drugDetails) {
                    View drugShowView = View.inflate(mContext, R.layout.medicine_show, null);
                    TextView tvMedicineName = drugShowView.findViewById(R.id.tv_medicine_name);
                    TextView tvMedicineCount = drugShowView.findViewById(R.id.tv_medicine_count);
                    TextViewUtils.setText(tvMedicineName, item.name);

                    // The amount is quantity then unit, with empty parts skipped: "2" and
                    // "tablets" give "2tablets", and "tablets" alone gives "tablets". When both
                    // are empty, the count view keeps its layout text.
                    StringBuffer sb = new StringBuffer();
                    if(StringUtils.isEmpty(item.quantity))
                    {}else
                        sb.append(item.quantity);
                    if(StringUtils.isEmpty(item.unit))
                    {}else
                        sb.append(item.unit);
                    if(!StringUtils.isEmpty(sb.toString())){
                        TextViewUtils.setText(tvMedicineCount, sb.toString());
                    }

                    llMedicine.addView(drugShowView);
                    // A drug id of 0 gets grey text and a no-op listener; any other id gets teal
                    // text and opens the drug detail page.
                    if(StringUtils.isEmpty("" + item.id)
                            || item.id == 0) {
                        tvMedicineName.setTextColor(Color.parseColor("#666666"));
                        tvMedicineName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }else {
                        tvMedicineName.setTextColor(Color.parseColor("#00C2CC"));
                        tvMedicineName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginNavigator.navigate(mContext, String.format(ShareUrls.MedicalScience.DRUG_DETAIL, item.id));
                            }
                        });
                    }

                }
            }
            // The instructions are prefixed with R.string.solution and hidden when empty.
            if (!StringUtils.isEmpty(medicinals.get(i).drugInstruction)) {
                tvMedicineUse.setVisibility(View.VISIBLE);
                tvMedicineUse.setText(mContext.getString(R.string.solution) + medicinals.get(i).drugInstruction);
            } else {
                tvMedicineUse.setVisibility(View.GONE);
            }

            // tv_show is visible only on the last row.
            if (i == medicinals.size() - 1) {
                tvShow.setVisibility(View.VISIBLE);
            } else {
                tvShow.setVisibility(View.GONE);
            }

            container.addView(view);
        }
    }
}
