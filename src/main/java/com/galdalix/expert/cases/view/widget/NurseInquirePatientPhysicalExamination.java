/*
 * Shows the physical-examination part of a nurse's patient inquiry for one case by inflating a
 * fixed layout into this frame and filling it from the case's assistantExamination. Every
 * constructor inflates the layout and caches its child views in a PhysicalExaminationViews holder,
 * so setView can then be called with a CaseDetail. setView shows or hides each vital-sign row by
 * whether its value is present, and hides the whole vital-sign block when none is. It rebuilds the
 * list of other examination items through fillItemRows and gives the attachment image URLs to a
 * PhotoShowView, whose taps open a full-screen preview.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class NurseInquirePatientPhysicalExamination extends FrameLayout {

    /**
     * Holds the child views of the inflated layout; it is assigned in initViews during
     * construction, so setView reads it without a null check.
     */
    private PhysicalExaminationViews views;


    /**
     * Each constructor ends in initViews, so the layout is inflated whichever constructor the
     * framework or calling code uses.
     */
    public NurseInquirePatientPhysicalExamination(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NurseInquirePatientPhysicalExamination(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NurseInquirePatientPhysicalExamination(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NurseInquirePatientPhysicalExamination(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout directly to the frame and returns the
        // frame itself, which is why the holder searches the returned view for the children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_nurse_inquire_show_part_2, this);
        views = new PhysicalExaminationViews(view);
    }

    /**
     * Looks up each child view once by id, so setView and fillItemRows don't repeat findViewById
     * calls.
     */
    public static class PhysicalExaminationViews {
        //体温
        public TextView bodyTemperatureText;
        //体温布局
        public LinearLayout bodyTemperatureLayout;
        //脉搏
        public TextView pulseRateText;
        //脉搏布局
        public LinearLayout pulseRateLayout;
        //呼吸频率
        public TextView breatheRateText;
        //呼吸布局
        public LinearLayout breatheRateLayout;
        //血压
        public TextView bloodPressureText;
        //血压布局
        public LinearLayout bloodPressureLayout;
        //体格检查布局
        public LinearLayout physicalExaminationLayout;
        //其他内容
        public LinearLayout otherPhysicalExaminationLayout;
        //没有其他内容
        public TextView noOtherPhysicalExaminationText;
        //其他项目
        public LinearLayout otherItemLayout;
        //图片描述
        public TextView photoContentText;
        //图片
        public PhotoShowView photoShowView;
        //图片说明
        public LinearLayout photoContentLayout;

        /**
         * Every lookup runs against the view that already contains the inflated layout, so the
         * holder must be built after inflation.
         */
        public PhysicalExaminationViews(View view) {
            bodyTemperatureText = view.findViewById(R.id.tv_body_temperature);
            bodyTemperatureLayout = view.findViewById(R.id.ll_body_temperature);
            pulseRateText = view.findViewById(R.id.tv_pulse_rate);
            pulseRateLayout = view.findViewById(R.id.ll_pulse_rate);
            breatheRateText = view.findViewById(R.id.tv_breathe_rate);
            breatheRateLayout = view.findViewById(R.id.ll_breathe_rate);
            bloodPressureText = view.findViewById(R.id.tv_blood_pressure);
            bloodPressureLayout = view.findViewById(R.id.ll_blood_pressure);

            physicalExaminationLayout = view.findViewById(R.id.ll_physical_examination);
            otherPhysicalExaminationLayout = view.findViewById(R.id.ll_other_physical_examination);
            noOtherPhysicalExaminationText = view.findViewById(R.id.tv_have_not_other_physical_examination);
            otherItemLayout = view.findViewById(R.id.ll_item_other_physical_examination);
            photoContentText = view.findViewById(R.id.tv_photo_content);
            photoShowView = view.findViewById(R.id.photo_show_view);
            photoContentLayout = view.findViewById(R.id.ll_item_photo_content);
        }
    }

    /**
     * Opens the full-screen preview at the tapped image; the bean carries the full list of image
     * URLs and the index of the tapped one.
     */
    private void openImagePreview(BigImgBean bean) {
        ImagePreviewUtils.preview(getContext(), bean.absolutelyImgList,
                bean.position);
    }

    /**
     * Rebuilds container with one name/value row per item; old rows are removed first so repeated
     * setView calls don't stack duplicates, and a null or empty list leaves the container empty.
     */
    public void fillItemRows(LinearLayout container, List<AssistantExamination.ItemsBean> rows) {
        container.removeAllViews();

        if (rows == null || rows.size() == 0) {
            return;
        }
        for (AssistantExamination.ItemsBean itemsBean : rows) {
            // Passing this with attachToRoot false only lends the frame's layout parameters to the
            // row; the row itself is added to container, not to the frame.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom, this, false);
            TextView name = view.findViewById(R.id.tv_symptom_name);
            TextView value = view.findViewById(R.id.tv_symptom_describe);
            TextViewUtils.setText(name, itemsBean.key);
            TextViewUtils.setText(value, itemsBean.value);
            container.addView(view);
        }
    }

    public void setView(CaseDetail caseDetail) {
        // A missing examination is replaced with an empty one, so each field check below sees
        // empty values and hides its row instead of failing.
        AssistantExamination assistantExamination = caseDetail.assistantExamination == null ? new AssistantExamination() : caseDetail.assistantExamination;

        // Becomes true as soon as any vital sign is shown, and decides below whether the whole
        // vital-sign block is visible.
        boolean viewCanShow = false;

        if (StringUtils.isEmpty(assistantExamination.bodyTemperature)) {
            views.bodyTemperatureLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.bodyTemperatureLayout.setVisibility(VISIBLE);
            // The unit is appended to the raw string, so a temperature of 36.5 shows as 36.5℃.
            TextViewUtils.setText(views.bodyTemperatureText, assistantExamination.bodyTemperature + "℃");
        }

        if (StringUtils.isEmpty(assistantExamination.pulseRate)) {
            views.pulseRateLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.pulseRateLayout.setVisibility(VISIBLE);
            // The unit text comes from the app's string resources through AppConfigStore and is
            // appended directly, with no separator added here.
            TextViewUtils.setText(views.pulseRateText, assistantExamination.pulseRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }

        if (StringUtils.isEmpty(assistantExamination.breatheRate)) {
            views.breatheRateLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.breatheRateLayout.setVisibility(VISIBLE);
            TextViewUtils.setText(views.breatheRateText, assistantExamination.breatheRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }

        // Blood pressure needs both readings: if either is empty the row is hidden, otherwise a
        // maximum of 120 and a minimum of 80 show as 120/80mmHg.
        if (StringUtils.isEmpty(assistantExamination.maxBloodPressure) || StringUtils.isEmpty(assistantExamination.minBloodPressure)) {
            views.bloodPressureLayout.setVisibility(GONE);
        } else {

            viewCanShow = true;
            TextViewUtils.setText(views.bloodPressureText,
                    (StringUtils.isEmpty(assistantExamination.maxBloodPressure) || StringUtils.isEmpty(assistantExamination.minBloodPressure)) ?
                            getContext().getString(R.string.case_un_load) : assistantExamination.maxBloodPressure + "/" + assistantExamination.minBloodPressure + "mmHg");
            views.bloodPressureLayout.setVisibility(VISIBLE);

        }


        // With none of the four vital signs present the block is hidden, so an examination that
        // has only other items or images shows no empty vital-sign section.
        if (viewCanShow) {
            views.physicalExaminationLayout.setVisibility(VISIBLE);
        } else {
            views.physicalExaminationLayout.setVisibility(GONE);
        }

        List<AssistantExamination.ItemsBean> otherItems = assistantExamination.otherItems;
        // With at least one other item, the rows are built and the no-other-items hint is hidden;
        // otherwise the hint takes the place of the item list.
        if (otherItems != null && otherItems.size() > 0) {
            fillItemRows(views.otherPhysicalExaminationLayout, assistantExamination.otherItems);
            views.noOtherPhysicalExaminationText.setVisibility(GONE);
            views.otherItemLayout.setVisibility(VISIBLE);
        } else {
            views.otherItemLayout.setVisibility(GONE);
            views.noOtherPhysicalExaminationText.setVisibility(VISIBLE);
        }

        // A null attachment list is treated as empty, so the URL loop and the photo view always
        // get a list.
        List<AssistantExamination.ItemsBean> images = assistantExamination.attachments == null ? new ArrayList<>() : assistantExamination.attachments;

        List<String> imageList = new ArrayList<>();
        // Each attachment value is turned into a displayable URL by UrlUtils.getImageUrl in
        // attachment order, so three attachments give three URLs at the same positions the preview
        // index refers to.
        for (int i = 0; i < images.size(); i++) {
            AssistantExamination.ItemsBean itemsBean = images.get(i);
            imageList.add(UrlUtils.getImageUrl(itemsBean.value));
        }

        // The photo view gets a freshly built list on each call, and its tap callback forwards the
        // tapped image's bean to openImagePreview.
        views.photoShowView.setImageList(imageList)
                .showPhotos(bean -> openImagePreview(bean));


        if (StringUtils.isEmpty(assistantExamination.imgDes)) {
            views.photoContentText.setVisibility(GONE);
        } else {
            views.photoContentText.setVisibility(VISIBLE);
            TextViewUtils.setText(views.photoContentText, assistantExamination.imgDes);
        }

        // The whole photo section is hidden only when there are neither images nor a description,
        // after the placeholder string is written into the description view; either one alone
        // keeps the section visible.
        if (imageList.size() == 0 && StringUtils.isEmpty(assistantExamination.imgDes)) {
            TextViewUtils.setText(views.photoContentText, getContext().getString(R.string.case_un_load));
            views.photoContentLayout.setVisibility(GONE);
        } else {
            views.photoContentLayout.setVisibility(VISIBLE);
        }


    }


}
