/*
 * Shows the physical-examination part of a nurse inquiry in a newer layout, reading the case's
 * assistantExaminationPart rather than assistantExamination. Construction inflates the layout and
 * caches its children in a PhysicalExaminationV4Views holder. setView fills the vital signs and
 * attachments, then picks one of two ways to list the other items based on the case's
 * templateType. bindAttachments is a separate entry point that hides the vital-sign and item
 * sections and shows only the attachment images and their description. For the STANDARD template,
 * fillAbnormalRows looks up each item in inspectionItemsState to label and colour it and may add
 * an up or down arrow; other templates get plain title/content rows from fillCheckRows.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.common.base.init.AppConfigStore;
import com.common.base.model.I18nData;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.InspectionUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class NurseInquirePatientPhysicalExaminationV4 extends FrameLayout {
    /**
     * Assigned by initViews during construction, then read by setView and bindAttachments.
     */
    private PhysicalExaminationV4Views views;
    public NurseInquirePatientPhysicalExaminationV4(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NurseInquirePatientPhysicalExaminationV4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NurseInquirePatientPhysicalExaminationV4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NurseInquirePatientPhysicalExaminationV4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews(){
        // Inflating with this as root attaches the layout to the frame and returns the frame,
        // whose children the holder then looks up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_nurse_inquire_show_part_2_v4,this);
        views = new PhysicalExaminationV4Views(view);
    }

   /**
    * Looks up the layout's children once; compared with the older holder, it adds three containers
    * used by the attachment section and the generic-template section.
    */
   static class PhysicalExaminationV4Views {
        //体温
       TextView bodyTemperatureText;
        //体温布局
       LinearLayout bodyTemperatureLayout;
        //脉搏
       TextView pulseRateText;
        //脉搏布局
       LinearLayout pulseRateLayout;
        //呼吸频率
       TextView breatheRateText;
        //呼吸布局
       LinearLayout breatheRateLayout;
        //血压
       TextView bloodPressureText;
        //血压布局
       LinearLayout bloodPressureLayout;
        //体格检查布局
       LinearLayout physicalExaminationLayout;
        //其他内容
       LinearLayout otherPhysicalExaminationLayout;
        //没有其他内容
       TextView noOtherPhysicalExaminationText;
        //其他项目
       LinearLayout otherItemLayout;
        //图片描述
       TextView photoContentText;
        //图片
       PhotoShowView photoShowView;

        /**
         * Wraps the attachment section; setView and bindAttachments hide it when there are neither
         * images nor a description.
         */
        LinearLayout otherCheckLayout;
        //图片说明
       LinearLayout photoContentLayout;
       /**
        * Receives the title/content rows that fillCheckRows builds for templates other than
        * STANDARD.
        */
       LinearLayout otherCheckContainer;
       /**
        * Shown or hidden by bindAttachments together with otherCheckLayout, using the same
        * images-or-description test.
        */
       LinearLayout containerLayout;

       PhysicalExaminationV4Views(View view){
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
            otherCheckLayout = view.findViewById(R.id.other_check_layout);
            photoContentLayout = view.findViewById(R.id.ll_item_photo_content);
            otherCheckContainer = view.findViewById(R.id.other_check_container);
            containerLayout = view.findViewById(R.id.ll_container);
        }
    }

    /**
     * Rebuilds container with one row per item, removing old rows first; a null or empty list
     * leaves it empty. Each item key is looked up in the examination's inspectionItemsState map.
     * With a match, the row shows the element's name and a colour based on
     * InspectionUtil.judgeLevel, plus a unit and possibly an arrow for numeric text fields.
     * Without a match, it shows the raw key and value.
     */
    public void fillAbnormalRows(LinearLayout container, List<AssistantExamination.ItemsBean> rows,AssistantExamination assistantExamination) {
        container.removeAllViews();

        if (rows == null || rows.size() == 0) {
            return;
        }
        for (AssistantExamination.ItemsBean itemsBean : rows) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_abnormal_show, this, false);
            TextView name = view.findViewById(R.id.tv_abnormal_name);
            TextView value = view.findViewById(R.id.tv_abnormal_value);
            TextView unitText = view.findViewById(R.id.tv_abnormal_unit);
            ImageView imageView = view.findViewById(R.id.iv_abnormal);
            ///存在其他关联检查结果
            if (assistantExamination.inspectionItemsState != null && assistantExamination.inspectionItemsState.size() > 0){
                // The item key is used as the map key; a key with no element falls through to the
                // plain row at the end of the loop.
                InspectionTable.Element element = assistantExamination.inspectionItemsState.get(itemsBean.key);
                //关联结果不为空
                if (element != null){
                    TextViewUtils.setText(name, element.name);
                    // The level is computed from the element's normal value, its type and the
                    // recorded value; only levels 3 and 4 (numeric path) and level 1 (choice path)
                    // change the styling below.
                    int level = InspectionUtil.judgeLevel(element.normalValue, element.type,itemsBean.value);
                    //数值 ,是否有单位
                    boolean isNum = false;
                    int colorId,imageId;
                    String text = "",unitName;
                    // The numeric path requires UI metadata whose widget is TEXT and a value type
                    // code of 16; only this path shows a unit and can show an arrow.
                    if (element.uiMetaData != null && TextUtils.equals(element.uiMetaData.widget,"TEXT") && InspectionUtil.getValueType(element.type) == 16) {
                        isNum = true;
                        // A missing unit gives an empty unit label instead of a null one.
                        unitName = element.unit == null?"":element.unit.getName();
                        String minValue = "",maxValue = "";
                        if (element.normalValue !=null) {
                            minValue = element.normalValue.minValue;
                            maxValue = element.normalValue.maxValue;
                        }
                        TextViewUtils.setText(unitText, unitName);
                        // Level 3 gives an orange value with an up arrow, level 4 an orange value
                        // with a down arrow, and any other level the normal font colour with no
                        // arrow, marked by imageId -1.
                        switch (level) {
                            case 3:
                                colorId = R.color.common_orange_e27a42;
                                imageId = R.drawable.doctor_show_up_arrow;
                                break;
                            case 4:
                                colorId = R.color.common_orange_e27a42;
                                imageId = R.drawable.doctor_show_down_arrow;
                                break;
                            default:
                                colorId = R.color.common_font_third_class;
                                imageId = -1;
                                break;
                        }
                        text = itemsBean.value;
                    } else {
                        imageId = -1;
                        //如果是单选类型或者多选类型
                        if (element.uiMetaData != null && InspectionUtil.getValueType(element.type) == 17){
                            colorId = level == 1 ? R.color.common_font_third_class : R.color.common_orange_e27a42;
                            // Every item is checked with no early exit, so if two items share the
                            // code the last match's name wins; with no match, text stays empty and
                            // the raw value is shown instead.
                            for (I18nData item : element.constraintValueItems) {
                                if (item.getCode().equals(itemsBean.value)) {
                                    text = item.getName();
                                }
                            }
                        } else {
                            text = itemsBean.value;
                            colorId = R.color.common_font_third_class;
                        }
                    }
                    // The arrow is visible only on the numeric path at level 3 or 4, because every
                    // non-numeric path sets imageId to -1.
                    imageView.setVisibility(isNum && imageId != -1?View.VISIBLE:View.GONE);
                    if (imageId != -1) {
                        imageView.setImageDrawable(getResources().getDrawable(imageId));
                    }
                    value.setTextColor(getContext().getResources().getColor(colorId));

                    // Falls back to the raw value whenever the chosen text is empty, for example a
                    // choice code that matches no constraint item.
                    TextViewUtils.setText(value, StringUtils.isEmpty(text) ? itemsBean.value : text);
                    container.addView(view);
                    // continue skips the plain-row code below, so a matched item adds exactly one
                    // row.
                    continue;
                }
            }
            // Plain row, used when the state map is null or empty or the key has no element: raw
            // key and raw value, with no arrow.
            imageView.setVisibility(View.GONE);
            //正常显示
            TextViewUtils.setText(name, itemsBean.key);
            TextViewUtils.setText(value, itemsBean.value);
            container.addView(view);
        }
    }

    /**
     * Tap handler for the images that setView shows; opens the preview at the tapped index of the
     * full URL list.
     */
    private void previewAttachment(BigImgBean bean) {
        ImagePreviewUtils.preview(getContext(), bean.absolutelyImgList,
                bean.position);
    }
    /**
     * Same preview behaviour, used as the tap handler for the images that bindAttachments shows.
     */
    private void previewPartAttachment(BigImgBean bean) {
        ImagePreviewUtils.preview(getContext(), bean.absolutelyImgList,
                bean.position);
    }

    /**
     * Shows only the attachment part of assistantExaminationPart: the vital-sign block, the
     * other-item list and the generic-template section are hidden first, then images and
     * description are filled the same way setView fills them.
     */
    public void bindAttachments(CaseDetail caseDetail){
        if (views == null){
            return;
        }
        views.otherItemLayout.setVisibility(GONE);
        views.physicalExaminationLayout.setVisibility(GONE);
        views.photoContentLayout.setVisibility(GONE);

        // A missing part is replaced with an empty examination, so the checks below see empty
        // values.
        AssistantExamination assistantExaminationPart = caseDetail.assistantExaminationPart == null ? new AssistantExamination() : caseDetail.assistantExaminationPart;

        List<AssistantExamination.ItemsBean> images = (assistantExaminationPart.attachments == null ? new ArrayList<AssistantExamination.ItemsBean>() : assistantExaminationPart.attachments);
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            AssistantExamination.ItemsBean itemsBean = images.get(i);
            // Each attachment value becomes an image URL through UrlUtils.getImageUrl, in order,
            // so the preview index lines up with the attachment list.
            imageList.add(UrlUtils.getImageUrl(itemsBean.value));
        }
        views.photoShowView.setImageList(imageList)
                .showPhotos(bean -> previewPartAttachment(bean));
        if (StringUtils.isEmpty(assistantExaminationPart.imgDes)) {
            views.photoContentText.setVisibility(GONE);
        } else {
            views.photoContentText.setVisibility(VISIBLE);
            TextViewUtils.setText(views.photoContentText, assistantExaminationPart.imgDes);
        }

        // Both attachment containers are hidden only when there are neither images nor a
        // description; either one alone shows both.
        if (imageList.size() == 0 && StringUtils.isEmpty(assistantExaminationPart.imgDes)) {
            views.containerLayout.setVisibility(GONE);
            views.otherCheckLayout.setVisibility(GONE);
        } else {
            views.containerLayout.setVisibility(VISIBLE);
            views.otherCheckLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * Fills every section from assistantExaminationPart: vital signs first, following the same
     * rules as the older widget, then attachments, then an item list whose form depends on
     * templateType.
     */
    public void setView(CaseDetail caseDetail) {
        // Set by any vital sign that is shown; decides whether the vital-sign block is visible.
        boolean viewCanShow = false;
        AssistantExamination assistantExaminationPart = caseDetail.assistantExaminationPart == null ? new AssistantExamination() : caseDetail.assistantExaminationPart;
        if (StringUtils.isEmpty(assistantExaminationPart.bodyTemperature)) {
            views.bodyTemperatureLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.bodyTemperatureLayout.setVisibility(VISIBLE);
            // The unit is appended to the raw string, so 36.5 shows as 36.5℃.
            TextViewUtils.setText(views.bodyTemperatureText, assistantExaminationPart.bodyTemperature + "℃");
        }

        if (StringUtils.isEmpty(assistantExaminationPart.pulseRate)) {
            views.pulseRateLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.pulseRateLayout.setVisibility(VISIBLE);
            TextViewUtils.setText(views.pulseRateText, assistantExaminationPart.pulseRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }

        if (StringUtils.isEmpty(assistantExaminationPart.breatheRate)) {
            views.breatheRateLayout.setVisibility(GONE);
        } else {
            viewCanShow = true;
            views.breatheRateLayout.setVisibility(VISIBLE);
            TextViewUtils.setText(views.breatheRateText, assistantExaminationPart.breatheRate + AppConfigStore.getInstance().getResString(R.string.case_pulse_unit));
        }

        // Both readings are required: 120 and 80 show as 120/80mmHg, and if either one is missing
        // the row is hidden.
        if (StringUtils.isEmpty(assistantExaminationPart.maxBloodPressure) || StringUtils.isEmpty(assistantExaminationPart.minBloodPressure)) {
            views.bloodPressureLayout.setVisibility(GONE);
        } else {

            viewCanShow = true;
            TextViewUtils.setText(views.bloodPressureText,
                    (StringUtils.isEmpty(assistantExaminationPart.maxBloodPressure) || StringUtils.isEmpty(assistantExaminationPart.minBloodPressure)) ?
                            getContext().getString(R.string.case_un_load) : assistantExaminationPart.maxBloodPressure + "/" + assistantExaminationPart.minBloodPressure + "mmHg");
            views.bloodPressureLayout.setVisibility(VISIBLE);

        }

        // Hides the block when none of the four vital signs has a value.
        if (viewCanShow) {
            views.physicalExaminationLayout.setVisibility(VISIBLE);
        } else {
            views.physicalExaminationLayout.setVisibility(GONE);
        }

        // A null attachment list counts as empty, so the loop and the photo view always get a
        // list.
        List<AssistantExamination.ItemsBean> images = assistantExaminationPart.attachments == null ? new ArrayList<>() : assistantExaminationPart.attachments;

        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            AssistantExamination.ItemsBean itemsBean = images.get(i);
            imageList.add(UrlUtils.getImageUrl(itemsBean.value));
        }

        views.photoShowView.setImageList(imageList)
                .showPhotos(bean -> previewAttachment(bean));


        if (StringUtils.isEmpty(assistantExaminationPart.imgDes)) {
            views.photoContentText.setVisibility(GONE);
        } else {
            views.photoContentText.setVisibility(VISIBLE);
            TextViewUtils.setText(views.photoContentText, assistantExaminationPart.imgDes);
        }

        // With no images and no description, the placeholder string is written into the
        // description view and the attachment block is hidden.
        if (imageList.size() == 0 && StringUtils.isEmpty(assistantExaminationPart.imgDes)) {
            TextViewUtils.setText(views.photoContentText, getContext().getString(R.string.case_un_load));
            views.otherCheckLayout.setVisibility(GONE);
        } else {
            views.otherCheckLayout.setVisibility(VISIBLE);
        }

        // templateType is compared ignoring case, and because the literal is the receiver, a null
        // templateType safely takes the generic branch.
        if ("STANDARD".equalsIgnoreCase(caseDetail.templateType)) {
            // Shown here, but decided again below by whether the list has items and whether any
            // rows were actually built.
            views.otherItemLayout.setVisibility(VISIBLE);
            views.photoContentLayout.setVisibility(GONE);

            List<AssistantExamination.ItemsBean> otherItems = assistantExaminationPart.otherItems;
            // Rows are built only when the list is non-empty and otherCanShow() returns true;
            // otherwise the no-other-items hint is shown instead.
            if (otherItems != null && otherItems.size() > 0 && assistantExaminationPart.otherCanShow()) {
                fillAbnormalRows(views.otherPhysicalExaminationLayout, assistantExaminationPart.otherItems,assistantExaminationPart);
                views.noOtherPhysicalExaminationText.setVisibility(GONE);
                // Tests the number of built children rather than the input list, so the section
                // stays hidden if the container ended up with no rows.
                if (views.otherPhysicalExaminationLayout.getChildCount() > 0) {
                    views.otherItemLayout.setVisibility(VISIBLE);
                }else {
                    views.otherItemLayout.setVisibility(GONE);
                }
            } else {
                views.otherItemLayout.setVisibility(GONE);
                views.noOtherPhysicalExaminationText.setVisibility(VISIBLE);
            }
        } else {
            // Generic template: the abnormal-item section is hidden, and items are listed as
            // title/content rows in otherCheckContainer, with photoContentLayout hidden when there
            // are no items.
            views.otherItemLayout.setVisibility(GONE);
            views.photoContentLayout.setVisibility(VISIBLE);
            //通用模版
            if (!ListUtils.isEmpty(assistantExaminationPart.otherItems)) {
                fillCheckRows(views.otherCheckContainer, assistantExaminationPart.otherItems);
            } else {
                views.photoContentLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 总共的一个内容
     * @param container 展示容器
     * @param rows 数据源
     */
    private void fillCheckRows(LinearLayout container,List<AssistantExamination.ItemsBean> rows){
        // Old rows are removed first so repeated calls don't stack; rows is iterated without a
        // null check, and setView calls this only after ListUtils.isEmpty reports the list as
        // non-empty.
        container.removeAllViews();
        for (AssistantExamination.ItemsBean item : rows) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_other_check, this, false);
            TextView title = view.findViewById(R.id.tv_title);
            TextView content = view.findViewById(R.id.tv_content);
            title.setText(item.key);
            content.setText(item.value);
            container.addView(view);
        }
    }
}
