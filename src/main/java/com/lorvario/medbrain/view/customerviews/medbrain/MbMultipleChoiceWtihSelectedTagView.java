/*
 * Renders each answer as a tag whose look follows the integer customerStatus on its
 * AbnormalStandardBean: 0 draws a plain unselected tag, 1 draws a confirmed tag with its value
 * appended, and 2 draws an inline editor. The editor is a label picker when getConstraintType() is
 * 20 and a text field otherwise, and its buttons set the status to 0 or 1 and then call
 * refreshView. An item click moves that item into status 2, except for the item named "以上都没有",
 * which toggles on its own and clears the others. The selectedValue field is shared with
 * OptionClickListener and SelectCallback through package-level static accessors.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.InspectionUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选且选中后具有选项能力的tag
 */
public class MbMultipleChoiceWtihSelectedTagView extends MbMultipleChoiceTagView {

    public MbMultipleChoiceWtihSelectedTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbMultipleChoiceWtihSelectedTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbMultipleChoiceWtihSelectedTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Label of the picker editor last bound or opened. There is one field for the whole view, and
     * it is rewritten by each status-2 picker tag during createTagView, again when that tag's
     * picker is opened, and by SelectCallback after a pick.
     */
    private String selectedValue = "";

    private String selectionType = "CHOICE";

    /**
     * Static package-level accessors let OptionClickListener and SelectCallback, which are
     * separate classes, read and write the private selectedValue.
     */
    static String getSelectedValue(MbMultipleChoiceWtihSelectedTagView view) {
        return view.selectedValue;
    }

    static void setSelectedValue(MbMultipleChoiceWtihSelectedTagView view, String value) {
        view.selectedValue = value;
    }

    /**
     * After views are bound, hides the bottom layout and then notifies symptomChangeListener when
     * one is set.
     */
    @Override
    protected void onBindViews() {
        hideAddContent();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    /**
     * Visibility changes only when the layout is currently VISIBLE, so an INVISIBLE layout stays
     * INVISIBLE.
     */
    private void hideAddContent() {
        if (viewHolder.bottomLayout.getVisibility() == View.VISIBLE) {
            viewHolder.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The item named "以上都没有" is exclusive. Tapping it clears every item in editContent and toggles
     * itself between 0 and 1, while tapping any other item clears that exclusive item and puts the
     * tapped one into editing status 2. Example: with two others at 1 and it at 0, tapping it
     * leaves both others at 0 and itself at 1, and tapping it again sets it to 0.
     */
    @Override
    protected void onItemClick(MbAnswerData item, int position) {
        if ("以上都没有".equals(item.abnormalStandard.name)) {
            // This is read before the reset loop, which also clears this item when it is in
            // editContent. Reading it afterwards would always give 0, so the toggle would never turn
            // it off.
            int iStatus = item.abnormalStandard.customerStatus;
            for (MbAnswerData data : editContent) {
                data.abnormalStandard.customerStatus = 0;
            }
            if (1 == iStatus || 2 == iStatus) {
                item.abnormalStandard.customerStatus = 0;
            } else {
                item.abnormalStandard.customerStatus = 1;
            }
        } else {
            // Only the exclusive item is cleared here, so other selected items keep their status.
            for (MbAnswerData data : editContent) {
                if ("以上都没有".equals(data.abnormalStandard.name)) {
                    data.abnormalStandard.customerStatus = 0;
                }
            }
            // A tag already confirmed at status 1 also goes to 2 here, so tapping it again reopens
            // its editor.
            item.abnormalStandard.customerStatus = 2;
        }
        refreshView();
    }

    /**
     * Picks the layout from customerStatus, and a null bean yields an error tag instead. Each call
     * builds new views and new holders, so every listener captures this call's bean and holder.
     */
    @Override
    protected View createTagView(int position, MbAnswerData item) {
        AbnormalStandardBean selectBean = item.abnormalStandard;
        View itemView;
        if (selectBean == null) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentTag = itemView.findViewById(R.id.tv_symptom_tag_content);
            contentTag.setTextColor(getResources().getColor(R.color.common_main_color));
            contentTag.setText("Error:Bean is null");
            return itemView;
        }

        ConstraintLayout.LayoutParams params;

        int margin5dp = DensityUtil.dp2px(getContext(), 5);

        if (selectBean.customerStatus == 2) {  //数据值另做处理

            if (20== selectBean.getConstraintType()){

                itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard, null);
                StandardTagHolder holder = new StandardTagHolder(itemView);

                // The view was inflated without a parent, so the XML root's layout params are not
                // applied. Full width, content height and 5dp margins on every side are set here
                // instead.
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin5dp, margin5dp, margin5dp, margin5dp);
                itemView.setLayoutParams(params);

                TextViewUtils.setText(holder.contentTag, selectBean.name);
                holder.removeIcon.setOnClickListener(v -> onStandardRemove(selectBean, v));
                holder.cancelView.setOnClickListener(v -> onStandardSelect(selectBean, v));

                // Two lookup maps over the same items: labels are what the picker shows and what
                // sure reads back, and values are what the bean stores. With a duplicate label or
                // value, the later item's entry wins in that map.
                List<AbnormalStandardBean.ConstraintValueItemsBean> items = selectBean.getConstraintValueItems();
                List<String> tags = new ArrayList<>();
                HashMap<String, String> valueLabelMap = new HashMap<>();
                HashMap<String, String> labelValueMap = new HashMap<>();

                if (items != null) {
                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : items) {
                        tags.add(bean.getLabel());
                        labelValueMap.put(bean.getLabel(), bean.getValue());
                    }
                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : items) {
                        valueLabelMap.put(bean.getValue(), bean.getLabel());
                    }
                }

                // Turns the stored value into its label. When no item has that value, get returns
                // null and the editor opens with sure and cancel both disabled and grey.
                selectedValue = valueLabelMap.get(selectBean.getValue());
                if (!StringUtils.isEmpty(selectedValue)) {
                    TextViewUtils.setText(holder.standardValue, selectedValue);
                } else {
                    holder.sureView.setEnabled(false);
                    holder.cancelView.setEnabled(false);
                    holder.cancelView.setTextColor(getResources().getColor(R.color.common_ccc));
                    holder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                }
                // With no items the select area gets no click listener, so no picker can open.
                if (tags.size() > 0) {
                    OptionClickListener optionClickListener = new OptionClickListener(this,tags,holder);
                    holder.selectLayout.setOnClickListener(v -> {
                        // Before opening, the shared selectedValue is reset from this tag's shown
                        // label, so the picker default reflects this tag rather than another
                        // editor bound later. An empty label becomes null, which makes the picker
                        // fall back to the please-select text.
                        String shownLabel = holder.standardValue.getText().toString();
                        selectedValue = StringUtils.isEmpty(shownLabel) ? null : shownLabel;
                        optionClickListener.onClick(v);
                    });
                }

                // Sure maps the shown label back to a stored value through labelValueMap.
                holder.sureView.setOnClickListener(v -> onStandardSure(holder, selectBean, labelValueMap, v));

            }else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard_input, null);
                InputTagHolder holder = new InputTagHolder(itemView);

                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin5dp, margin5dp, margin5dp, margin5dp);
                itemView.setLayoutParams(params);

                holder.removeIcon.setOnClickListener(v -> onInputRemove(selectBean, v));
                // The watcher below writes every keystroke into the bean, so cancel restores the
                // value captured at bind time before confirming. Without this, cancel would keep
                // the typed text.
                final String previousValue = selectBean.getValue();
                holder.cancelView.setOnClickListener(v -> {
                    selectBean.setValue(previousValue);
                    onInputSelect(selectBean, v);
                });

                TextViewUtils.setText(holder.contentTag, selectBean.name);

                // Type 10 allows signed whole numbers and type 20 adds a decimal point. Other
                // types keep the layout's own input type.
                if (10 == selectBean.getType()) {
                    holder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else if (20 == selectBean.getType()) {
                    holder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // Prefilling runs before the watcher is added, so it does not trigger
                // afterTextChanged.
                if (!TextUtils.isEmpty(selectBean.getValue())) {
                    TextViewUtils.setText(holder.valueInput, selectBean.getValue());
                } else {
                    // Cancel stays disabled once it is disabled here, because the watcher only
                    // re-enables sure.
                    holder.sureView.setEnabled(false);
                    holder.cancelView.setEnabled(false);
                    holder.cancelView.setTextColor(getResources().getColor(R.color.common_ccc));
                    holder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                }

                holder.valueInput.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the bean in step with the field and allows sure only for non-empty
                        // text.
                        selectBean.setValue(s.toString());
                        if (!TextUtils.isEmpty(s)) {
                            holder.sureView.setEnabled(true);
                            holder.sureView.setTextColor(getResources().getColor(R.color.common_main_color));
                        } else {
                            holder.sureView.setEnabled(false);
                            holder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                        }
                    }
                });


                String unit = selectBean.unit != null ? selectBean.unit : "";
                TextViewUtils.setText(holder.unitView, unit);

                holder.sureView.setOnClickListener(v -> onInputSure(holder, selectBean, v));

            }

        } else if (selectBean.customerStatus == 1) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagTv = itemView.findViewById(R.id.tv_symptom_tag_content);
            tagTv.setTextColor(getResources().getColor(R.color.common_main_color));
            tagTv.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            SpannableString spannableString;
            StringBuilder builder = new StringBuilder();
            builder.append(selectBean.name);
            // A result of 3 adds an up arrow and 4 adds a down arrow, only in the first branch
            // below.
            int dataAbnormalType = InspectionUtil.judgeLevel(selectBean.normalValue, selectBean.type, selectBean.value);
            if (selectBean.uiMetaData != null && TextUtils.equals(selectBean.uiMetaData.widget, "TEXT")
                    && InspectionUtil.getValueType(selectBean.type) == 16) {

                String unite = selectBean.unit != null ? selectBean.unit : "";
                builder.append(": ")
                        .append(selectBean.value)
                        .append(" ")
                        .append(unite)
                        .append(" ");
                // Colors from the end of the name to the end of the text, so only the appended
                // part changes color. For name "HR", value "80" and unit "bpm", builder is "HR: 80
                // bpm " and the range is 2 to 11.
                spannableString = TextSpanHelper.colorRange(getContext(), builder, selectBean.name.length(), builder.length(), R.color.common_font_main_class);
                if (dataAbnormalType == 3) {   //高值
                    Drawable drawable = getResources().getDrawable(R.drawable.doctor_show_up_arrow);
                    // Bounds run from 10dp to 20dp across and from 0 to 12dp down.
                    drawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                    // The span covers the trailing space appended above, so the arrow follows the
                    // unit without altering the text.
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (dataAbnormalType == 4) //低值
                {
                    Drawable drawable = getResources().getDrawable(R.drawable.doctor_show_down_arrow);
                    drawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (selectBean.uiMetaData != null && InspectionUtil.getValueType(selectBean.type) == 17) { // 下拉类型

                builder
                        .append(": ");
                // A non-empty label is shown in preference to the raw value.
                if (!TextUtils.isEmpty(selectBean.label)) {
                    builder.append(selectBean.label);
                } else {
                    builder.append(selectBean.value);
                }

                spannableString = TextSpanHelper.colorRange(getContext(), builder, selectBean.name.length(), builder.length(), R.color.common_font_main_class);
            } else {
                // Without a value only the name is shown, and the color range is empty because it
                // starts and ends at the name's length.
                if (!StringUtils.isEmpty(selectBean.value)) {
                    builder.append(": ")
                            .append(selectBean.value);
                }
                spannableString = TextSpanHelper.colorRange(getContext(), builder, selectBean.name.length(), builder.length(), R.color.common_font_main_class);
            }
            tagTv.setText(spannableString);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentTag = itemView.findViewById(R.id.tv_symptom_tag_content);
            contentTag.setBackground((getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9)));
            TextViewUtils.setText(contentTag, selectBean.name);
            // While the edit entry is shown, only that last tag gets the hint color.
            if (!editTagRemoved) {
                if (position == editContent.size() - 1) {
                    contentTag.setTextColor(getResources().getColor(R.color.common_font_hite_class));
                }
            }
        }
        return itemView;

    }

    /**
     * Notifies after the superclass stores the list, and skips the notification when
     * ListUtils.isEmpty reports the list empty.
     */
    @Override
    public void setData(List<MbAnswerData> list) {
        super.setData(list);
        if (symptomChangeListener != null && !ListUtils.isEmpty(list)) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    /**
     * Stores the typed text trimmed, so leading and trailing spaces are dropped, and moves the tag
     * to status 1.
     */
    private void onInputSure(InputTagHolder holder, AbnormalStandardBean selectBean, View v) {
        selectBean.setValue(holder.valueInput.getText().toString().trim());
        selectBean.customerStatus = 1;
        refreshView();
    }

    /**
     * Cancel handler of the input editor: the caller has already restored the earlier value, so
     * this only leaves edit mode as confirmed.
     */
    private void onInputSelect(AbnormalStandardBean selectBean, View v) {
        selectBean.customerStatus = 1;
        refreshView();
    }

    /**
     * Status 0 turns the tag back into a plain unselected tag on the next refresh.
     */
    private void onInputRemove(AbnormalStandardBean selectBean, View v) {
        selectBean.customerStatus = 0;
        refreshView();
    }

    /**
     * Cancel of the picker editor leaves the bean's stored value and label untouched and returns
     * to status 1.
     */
    private void onStandardSelect(AbnormalStandardBean selectBean, View v) {
        selectBean.customerStatus = 1;
        refreshView();
    }


    private void onStandardRemove(AbnormalStandardBean selectBean, View v) {
        selectBean.customerStatus = 0;
        refreshView();
    }


    /**
     * Stores the shown label and looks up its value. A label that matches no item, such as empty
     * text, gives a null value.
     */
    private void onStandardSure(StandardTagHolder holder, AbnormalStandardBean selectBean, HashMap<String, String> labelValueMap, View v) {
        selectBean.label = holder.standardValue.getText().toString().trim();
        selectBean.setValue(labelValueMap.get(selectBean.label));
        selectBean.customerStatus = 1;
        refreshView();
    }

    /**
     * Caches the child views of the picker editor layout, with one holder per createTagView call.
     */
    static class StandardTagHolder {
        ImageView removeIcon;
        TextView contentTag;
        TextView standardValue;
        ConstraintLayout selectLayout;
        LinearLayout addContent;
        TextView cancelView;
        TextView sureView;

        StandardTagHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            contentTag = view.findViewById(R.id.tv_content_tag_standard);
            standardValue = view.findViewById(R.id.tv_standard_value);
            selectLayout = view.findViewById(R.id.cl_select);
            addContent = view.findViewById(R.id.ll_content_add);
            cancelView = view.findViewById(R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }

    /**
     * Caches the child views of the input editor layout, with an EditText for the value and a unit
     * label.
     */
    static class InputTagHolder {
        ImageView removeIcon;
        TextView contentTag;
        EditText valueInput;
        ConstraintLayout selectLayout;
        LinearLayout addContent;
        TextView cancelView;
        TextView sureView;
        TextView unitView;

        InputTagHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            contentTag = view.findViewById(R.id.tv_content_tag_standard);
            valueInput = view.findViewById(R.id.et_standard_value);
            selectLayout = view.findViewById(R.id.cl_select);
            unitView = view.findViewById(R.id.tv_unit);
            addContent = view.findViewById(R.id.ll_content_add);
            cancelView = view.findViewById(R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }



}
