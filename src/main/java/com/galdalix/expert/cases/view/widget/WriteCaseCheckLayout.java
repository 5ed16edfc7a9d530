/*
 * A form section that shows an assistant examination read-only and offers an add or edit control.
 * It has three constructors, and all of them end in initView, which inflates the layout into this
 * view and caches its children in a CheckReportHolder. showExamination stores the model and
 * rebuilds the vital-sign rows, the other-report list, and the description and photo block from
 * it. clearExamination empties the shown texts. An edit-click callback gets whatever model is
 * stored at the time of the click.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class WriteCaseCheckLayout extends LinearLayout {

    /**
     * Cached child views, built once in initView. Every method checks it for null before touching
     * the UI.
     */
    private CheckReportHolder holder;
    /**
     * The last model passed to showExamination, or null after clearExamination.
     * getAssistantExamination and the edit callback read it.
     */
    private AssistantExamination examination;

    public WriteCaseCheckLayout(Context context) {
        this(context, null);
    }

    public WriteCaseCheckLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WriteCaseCheckLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Maps each item to its value string and keeps the item order. A null or empty input gives a
     * new empty list instead of null. Null values inside items are copied as they are.
     */
    private List<String> toValueList(List<AssistantExamination.ItemsBean> items) {
        List<String> list = new ArrayList<>();
        if (items == null || items.size() == 0) {
            return list;
        }
        for (AssistantExamination.ItemsBean item : items) {
            list.add(item.value);
        }
        return list;
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout's views directly under this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_layout_write_case_check_report, this);
        holder = new CheckReportHolder(view);
    }

    /**
     * Looks up every child view once by id so that repeated showExamination calls do no further
     * lookups.
     */
    static class CheckReportHolder {

        TextView temperatureTip;
        TextView temperature;
        TextView pulseTip;
        TextView pulse;
        TextView breatheTip;
        TextView breathe;
        TextView bloodPressureTip;
        TextView bloodPressure;
        RelativeLayout physicalExaminationLayout;
        LinearLayout otherReportList;
        LinearLayout otherReportLayout;
        TextView overallCheckDesc;
        PhotoShowView photoShowView;
        RelativeLayout overallCheckLayout;
        RelativeLayout checkReportLayout;
        LinearLayout editCheckReportLayout;
        TextView otherCheckNoneText;
        TextView editCheckReportText;

        CheckReportHolder(View view) {
            this.temperatureTip = view.findViewById(R.id.tv_temperature_tip);
            this.temperature = view.findViewById(R.id.tv_temperature);
            this.pulseTip = view.findViewById(R.id.tv_pulse_tip);
            this.pulse = view.findViewById(R.id.tv_pulse);
            this.breatheTip = view.findViewById(R.id.tv_breathe_tip);
            this.breathe = view.findViewById(R.id.tv_breathe);
            this.bloodPressureTip = view.findViewById(R.id.tv_blood_pressure_tip);
            this.bloodPressure = view.findViewById(R.id.tv_blood_pressure);
            this.physicalExaminationLayout = view.findViewById(R.id.rl_physical_examination);
            this.otherReportList = view.findViewById(R.id.ll_other_check_report_list);
            this.otherReportLayout = view.findViewById(R.id.rl_other_check_report);
            this.overallCheckDesc = view.findViewById(R.id.tv_overall_check_desc);
            this.photoShowView = view.findViewById(R.id.photo_show_view);
            this.overallCheckLayout = view.findViewById(R.id.rl_overall_check);
            this.checkReportLayout = view.findViewById(R.id.rl_check_report);
            this.editCheckReportLayout = view.findViewById(R.id.ll_edit_check_report);
            this.otherCheckNoneText = view.findViewById(R.id.tv_other_check_none);
            this.editCheckReportText = view.findViewById(R.id.tv_edit_check_report);

        }
    }

    public void showExamination(AssistantExamination assistantExamination) {
        // The model is stored before the holder check, so the getter returns it even if nothing
        // could be drawn.
        this.examination = assistantExamination;
        if (holder == null) {
            return;
        }
        if (assistantExamination != null) {
            // A non-null model switches the label to the edit text, and a null model (the else
            // branch) switches it to the add text.
            holder.editCheckReportText.setText(getContext().getString(R.string.case_edit_check_report));
            holder.checkReportLayout.setVisibility(View.VISIBLE);
            // Set when any vital-sign row is shown. The physical-examination block is shown only
            // if at least one of the four rows has a value.
            boolean hasValueShowed = false;

            if (TextUtils.isEmpty(assistantExamination.bodyTemperature)) {
                holder.temperatureTip.setVisibility(View.GONE);
                holder.temperature.setVisibility(View.GONE);
            } else {
                holder.temperatureTip.setVisibility(View.VISIBLE);
                holder.temperature.setVisibility(View.VISIBLE);
                hasValueShowed = true;
                StringBuilder temperature = new StringBuilder();
                // For example, bodyTemperature "36.5" is shown as "36.5 ℃".
                temperature.append(assistantExamination.bodyTemperature).append(" ℃");
                holder.temperature.setText(temperature.toString());
            }


            if (TextUtils.isEmpty(assistantExamination.pulseRate)) {
                holder.pulse.setVisibility(View.GONE);
                holder.pulseTip.setVisibility(View.GONE);
            } else {
                holder.pulse.setVisibility(View.VISIBLE);
                holder.pulseTip.setVisibility(View.VISIBLE);
                hasValueShowed = true;
                StringBuilder pulse = new StringBuilder();
                pulse.append(assistantExamination.pulseRate).append(AppConfigStore.getInstance().getResString(R.string.case_space_pulse_unit));
                holder.pulse.setText(pulse.toString());
            }


            if (TextUtils.isEmpty(assistantExamination.breatheRate)) {
                holder.breathe.setVisibility(View.GONE);
                holder.breatheTip.setVisibility(View.GONE);

            } else {
                holder.breathe.setVisibility(View.VISIBLE);
                holder.breatheTip.setVisibility(View.VISIBLE);
                hasValueShowed = true;
                StringBuilder breatheRate = new StringBuilder();
                breatheRate.append(assistantExamination.breatheRate).append(AppConfigStore.getInstance().getResString(R.string.case_space_pulse_unit));
                holder.breathe.setText(breatheRate.toString());
            }


            // Blood pressure needs both values. For example, max "120" and min "80" give "120/80
            // mmHg", and a missing min hides the whole row.
            if (TextUtils.isEmpty(assistantExamination.maxBloodPressure) || TextUtils.isEmpty(assistantExamination.minBloodPressure)) {
                holder.bloodPressure.setVisibility(View.GONE);
                holder.bloodPressureTip.setVisibility(View.GONE);

            } else {
                holder.bloodPressure.setVisibility(View.VISIBLE);
                holder.bloodPressureTip.setVisibility(View.VISIBLE);
                hasValueShowed = true;
                StringBuilder bloodPressure = new StringBuilder();
                bloodPressure.append(assistantExamination.maxBloodPressure)
                        .append("/")
                        .append(assistantExamination.minBloodPressure)
                        .append(" mmHg");
                holder.bloodPressure.setText(bloodPressure.toString());
            }
            if (hasValueShowed) {
                holder.physicalExaminationLayout.setVisibility(View.VISIBLE);
            } else {
                holder.physicalExaminationLayout.setVisibility(View.GONE);
            }

            // With no other items, the list and its section are hidden and the none text is shown
            // instead.
            if (assistantExamination.otherItems == null || assistantExamination.otherItems.size() == 0) {
                holder.otherReportLayout.setVisibility(View.GONE);
                holder.otherCheckNoneText.setVisibility(View.VISIBLE);
                holder.otherReportList.setVisibility(View.GONE);
            } else {
                holder.otherReportLayout.setVisibility(View.VISIBLE);
                holder.otherCheckNoneText.setVisibility(View.GONE);
                holder.otherReportList.setVisibility(View.VISIBLE);
                // The list is cleared before it is refilled, so showing a model again does not add
                // duplicate rows.
                holder.otherReportList.removeAllViews();
                for (AssistantExamination.ItemsBean itemsBean : assistantExamination.otherItems) {
                    // One item view is created per entry, in list order.
                    OtherCheckReportItemView view = new OtherCheckReportItemView(getContext());
                    view.setItem(itemsBean);
                    holder.otherReportList.addView(view);
                }
            }
            // Both the description and the attachments are empty here. The description view is
            // given the none text and the overall-check layout is hidden.
            if (TextUtils.isEmpty(assistantExamination.imgDes) && (assistantExamination.attachments == null || assistantExamination.attachments.size() == 0)) {
                TextViewUtils.setText(holder.overallCheckDesc, getContext().getString(R.string.case_none));
                holder.overallCheckLayout.setVisibility(View.GONE);
                holder.photoShowView.setVisibility(View.GONE);
                holder.overallCheckDesc.setVisibility(View.VISIBLE);
            } else {
                holder.overallCheckLayout.setVisibility(View.VISIBLE);
                // The description row and the photo row are shown independently, depending on
                // which of the two has content.
                if (TextUtils.isEmpty(assistantExamination.imgDes)) {
                    holder.overallCheckDesc.setVisibility(View.GONE);
                } else {
                    holder.overallCheckDesc.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(holder.overallCheckDesc, assistantExamination.imgDes);
                }
                if (assistantExamination.attachments != null && assistantExamination.attachments.size() != 0) {
                    holder.photoShowView.setVisibility(View.VISIBLE);
                    // The attachment values become the image list for the photo view. A tap
                    // delivers the tapped image's list and position to previewImages.
                    final List<String> images = toValueList(assistantExamination.attachments);
                    holder.photoShowView.setImageList(images).showPhotos(new ResultCallback<BigImgBean>() {
                        @Override
                        public void call(BigImgBean bigImgBean) {
                            previewImages(bigImgBean);
                        }
                    });
                } else {
                    holder.photoShowView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.editCheckReportText.setText(getContext().getString(R.string.case_add_check_report));
            // Only the outer layout is hidden. The inner rows keep whatever state an earlier call
            // gave them.
            holder.checkReportLayout.setVisibility(View.GONE);
        }
    }

    private void previewImages(BigImgBean bigImgBean) {
        // Opens the preview on the full image list, starting at the tapped position.
        ImagePreviewUtils.preview(getContext(), bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    /**
     * Does nothing if the holder is missing. Row visibilities are left as they were, and the label
     * gets the add text, as showExamination(null) also sets.
     */
    public void clearExamination() {
        if (holder != null) {
            this.examination = null;
            holder.checkReportLayout.setVisibility(View.GONE);
            holder.temperature.setText("");
            holder.pulse.setText("");
            holder.breathe.setText("");
            holder.bloodPressure.setText("");
            holder.otherReportList.removeAllViews();
            holder.overallCheckDesc.setText("");
            holder.photoShowView.clear();
            holder.editCheckReportText.setText(getContext().getString(R.string.case_add_check_report));
        }
    }

    public AssistantExamination getAssistantExamination() {
        return this.examination;
    }


    public void setOnEditClickListener(final ResultCallback<AssistantExamination> callback) {
        // A null callback, or a missing holder, leaves any earlier listener in place.
        if (callback != null && holder != null) {
            holder.editCheckReportLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyEditClick(callback, v);
                }
            });
        }
    }

    private void notifyEditClick(final ResultCallback<AssistantExamination> callback, View v) {
        // The field is read at click time, so the callback sees the latest model, or null if none
        // is set.
        callback.call(examination);
    }
}
