/*
 * Builds the one-line patient summary of a case by joining gender, age, area name and profession
 * with full-width commas, and shows it in the info text view.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.common.base.util.business.AreaLookup;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class PatientInfoHolder extends BaseViewHolder<CaseDetail> {

    public PatientInfoHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_patient_info, root, context);
    }

    /**
     * Each part is added only when present, and a comma goes before a part only if the builder
     * already holds text. For example, gender "MALE", age 42, district 0 and an empty profession
     * give "男，42岁".
     */
    private String buildInfoText(CaseDetail detail) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(detail.getGender())) {
            // Any non-empty gender other than "male", compared without case, is shown as 女.
            info.append("male".equalsIgnoreCase(detail.getGender()) ? "男" : "女");
        }
        if (!TextUtils.isEmpty("" + detail.getAge())) {
            if (info.toString().length() != 0) {
                info.append("，");
            }
            info.append(detail.getAge());
            info.append("岁");
        }
        // Only a positive district code is looked up, and zero or negative codes leave the area
        // out.
        if (detail.getPatientDistrict() > 0) {
            if (info.toString().length() != 0) {
                info.append("，");
            }
            info.append(AreaLookup.getAreaName(detail.getPatientDistrict()));
        }
        if (!TextUtils.isEmpty(detail.patientProfession)) {
            if (info.toString().length() != 0) {
                info.append("，");
            }
            info.append(detail.patientProfession);
        }
        return info.toString();
    }

    @Override
    public void bindData(CaseDetail data) {
        setText(R.id.tv_info, buildInfoText(data));
    }
}
