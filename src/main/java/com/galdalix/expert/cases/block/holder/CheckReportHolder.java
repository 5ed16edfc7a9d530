/*
 * Fills the physical-examination section of a case: vital signs, extra symptom items, attached
 * photos and a photo description. bindData builds the PhysicalExaminationViews lookup from
 * itemView on the first bind only, then fillExamination reads data.assistantExamination, shows or
 * hides each row, and adds units to the values. Because of the bound flag, later binds of the same
 * holder leave the views as they were. Photo taps go to previewImages, which opens the image
 * preview at the tapped position.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.view.widget.NurseInquirePatientPhysicalExamination;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * 辅助检查 - 检查体征、症状
 */
public class CheckReportHolder extends BaseViewHolder<CaseDetail> {
    /**
     * Set once the first bind has filled the views, and never cleared for the holder's lifetime.
     */
    private boolean bound;

    public CheckReportHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_inspect_holder, parent, context);
    }

    /**
     * Created in bindData just before fillExamination, which dereferences it, so fillExamination
     * cannot run before the first bind.
     */
    NurseInquirePatientPhysicalExamination.PhysicalExaminationViews examViews;


    /**
     * Callback for photo taps: opens the preview with the absolute URL list and start index
     * carried in the BigImgBean.
     */
    private void previewImages(BigImgBean bigImgBean) {
        ImagePreviewUtils.preview(context, bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    public void fillExamination(CaseDetail data) {
        // Stays true only while every vital-sign row is hidden, and then decides whether the whole
        // vital-signs block is shown.
        boolean noDate = true;
        AssistantExamination physicalExamination = data.assistantExamination;
        // A missing examination is replaced by an empty one, so every row below takes its hidden
        // or empty branch.
        if (physicalExamination == null) {
            physicalExamination = new AssistantExamination();
        }
        if (StringUtils.isEmpty(physicalExamination.bodyTemperature)) {
            examViews.bodyTemperatureLayout.setVisibility(View.GONE);
        } else {
            noDate = false;
            examViews.bodyTemperatureLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setText(examViews.bodyTemperatureText, physicalExamination.bodyTemperature + "℃");
        }
        if (StringUtils.isEmpty(physicalExamination.pulseRate)) {
            examViews.pulseRateLayout.setVisibility(View.GONE);
        } else {
            noDate = false;
            examViews.pulseRateLayout.setVisibility(View.VISIBLE);
            // The unit string is appended to the raw value, so pulseRate "80" is shown as "80"
            // followed by case_pulse_unit.
            TextViewUtils.setText(examViews.pulseRateText, physicalExamination.pulseRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }
        if (StringUtils.isEmpty(physicalExamination.breatheRate)) {
            examViews.breatheRateLayout.setVisibility(View.GONE);
        } else {
            noDate = false;
            examViews.breatheRateLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setText(examViews.breatheRateText, physicalExamination.breatheRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }


        // Blood pressure is shown only when both values are present, joined as max/min; 120 and 80
        // give "120/80mmHg", and one missing value hides the row.
        if (!StringUtils.isEmpty(physicalExamination.maxBloodPressure)
                && !StringUtils.isEmpty(physicalExamination.minBloodPressure)) {
            noDate = false;
            examViews.bloodPressureLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setText(examViews.bloodPressureText,
                    (StringUtils.isEmpty(physicalExamination.maxBloodPressure) || StringUtils.isEmpty(physicalExamination.minBloodPressure)) ? context.getString(R.string.case_un_load)
                            : physicalExamination.maxBloodPressure + "/" + physicalExamination.minBloodPressure + "mmHg");
        } else {
            examViews.bloodPressureLayout.setVisibility(View.GONE);
        }

        if (noDate) examViews.physicalExaminationLayout.setVisibility(View.GONE);
        else examViews.physicalExaminationLayout.setVisibility(View.VISIBLE);

        // Other items do not count toward noDate; when there are none, a placeholder text takes
        // the place of the item list.
        if (physicalExamination.otherItems != null && physicalExamination.otherItems.size() > 0) {
            addSymptomItems(examViews.otherPhysicalExaminationLayout, physicalExamination.otherItems);
            examViews.noOtherPhysicalExaminationText.setVisibility(View.GONE);
            examViews.otherItemLayout.setVisibility(View.VISIBLE);
        } else {
            examViews.otherItemLayout.setVisibility(View.GONE);
            examViews.noOtherPhysicalExaminationText.setVisibility(View.VISIBLE);
        }

        // Each attachment value becomes an absolute URL, kept in list order; a null list gives an
        // empty URL list.
        List<AssistantExamination.ItemsBean> attachments = physicalExamination.attachments == null ? new ArrayList<>() : physicalExamination.attachments;
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            urls.add(UrlUtils.toAbsoluteUrl(attachments.get(i).value));
        }
        examViews.photoShowView
                .setImageList(urls)
                .showPhotos(this::previewImages);

        if (StringUtils.isEmpty(physicalExamination.imgDes)) examViews.photoContentText.setVisibility(View.GONE);
        else {
            examViews.photoContentText.setVisibility(View.VISIBLE);
            TextViewUtils.setText(examViews.photoContentText, physicalExamination.imgDes);
        }

        // The photo block is hidden only when there are neither photos nor a description.
        if (urls.size() == 0 && StringUtils.isEmpty(physicalExamination.imgDes)) {
            TextViewUtils.setText(examViews.photoContentText, context.getString(R.string.case_un_load));
            examViews.photoContentLayout.setVisibility(View.GONE);
        } else {
            examViews.photoContentLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the layout first, so a second call replaces the rows instead of appending; then
     * inflates one row per item, with key as the name and value as the description.
     */
    public void addSymptomItems(LinearLayout layout, List<AssistantExamination.ItemsBean> items) {
        layout.removeAllViews();
        if (items == null || items.size() == 0) {
            return;
        }
        for (AssistantExamination.ItemsBean itemsBean : items) {
            // Inflated with no parent, so layout_ attributes on the XML root are not applied when
            // the row is added.
            View symptomItem = LayoutInflater.from(context).inflate(R.layout.case_item_symptom, null);
            TextView tvSymptomName = symptomItem.findViewById(R.id.tv_symptom_name);
            TextView tvSymptomDescribe = symptomItem.findViewById(R.id.tv_symptom_describe);
            TextViewUtils.setText(tvSymptomName, itemsBean.key);
            TextViewUtils.setText(tvSymptomDescribe, itemsBean.value);
            layout.addView(symptomItem);
        }
    }

    @Override
    public void bindData(CaseDetail data) {
        // Repeat binds are skipped, so reusing this holder for another case keeps the first case's
        // content.
        if (!bound) {
            examViews = new NurseInquirePatientPhysicalExamination.PhysicalExaminationViews(itemView);
            fillExamination(data);
            bound = true;
        }
    }
}
