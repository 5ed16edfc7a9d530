/*
 * Shows multiple-choice tags where each entry moves between three customerStatus values: 0 is
 * drawn plain, 1 is highlighted with an optional detail, and 2 replaces the tag with an inline
 * editor. Clicking an ordinary entry opens its editor. Confirm saves the trimmed detail and moves
 * the entry to 1, cancel moves it to 1 without saving, and remove resets it to 0. The exclusive
 * label switches between 0 and 1 and resets every other entry. symptomChangeListener is notified
 * on each bind, on confirm, on remove and on non-empty setData, but not on a plain click.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

public class MbMultipleChoiceWtihEidtTagView extends MbMultipleChoiceTagView {
    public MbMultipleChoiceWtihEidtTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbMultipleChoiceWtihEidtTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbMultipleChoiceWtihEidtTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onBindViews() {
        // Runs on every bind, so the bottom area is hidden and the listener notified each time the
        // tags are bound.
        hideEditView();
        if(symptomChangeListener!=null){
            symptomChangeListener.onSymptomChanged();
        }
    }

    @Override
    protected void onItemClick(MbAnswerData item, int position) {
        // A stored status of 1 becomes 0; any other status becomes 1. Every other entry is reset
        // to 0 first, including entries that were in editor state 2.
        if ("以上都没有".equals(item.caseTag.value)) {
            int selectedStatus = item.caseTag.customerStatus;
            for (MbAnswerData data : editContent) {
                data.caseTag.customerStatus = 0;
            }
            if (selectedStatus == 1) {
                item.caseTag.customerStatus = 0;
            } else {
                item.caseTag.customerStatus = 1;
            }
        } else {
            // The clicked entry is set to 2 unconditionally, so clicking an already highlighted
            // entry reopens its editor with its stored detail.
            for (MbAnswerData data : editContent) {
                if ("以上都没有".equals(data.caseTag.value)) {
                    data.caseTag.customerStatus = 0;
                }
            }
            item.caseTag.customerStatus = 2;
        }
        refreshView();
    }



    @Override
    protected View createTagView(int position, MbAnswerData item) {
        View rootView;
        // 5dp converted to pixels and used for all four margins of the editor; the editor is also
        // given full width.
        int leftMarign = DensityUtil.dp2px(getContext(), 5);
        if (item.caseTag.customerStatus == 2) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            EditTagHolder holder = new EditTagHolder(rootView);
            TextViewUtils.setText(holder.tagText, item.caseTag.value);
            TextViewUtils.setText(holder.describeInput, item.caseTag.detail);
            // 设置rootView的外边距
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(leftMarign, leftMarign, leftMarign, leftMarign); // 设置四个方向的外边距
            rootView.setLayoutParams(layoutParams);
            // 添加取消按钮的点击事件
            holder.cancelButton.setOnClickListener(v -> {
                // Cancel leaves the detail untouched and does not notify the listener.
                markEditing(item, v);
            });

            // 添加确定按钮的点击事件
            holder.sureButton.setOnClickListener(v -> {
                onConfirmClick(item, holder, v);
            });

            // 添加删除图标的点击事件
            holder.removeIcon.setOnClickListener(v -> {

                onRemoveClick(item, v);
            });
        } else if (item.caseTag.customerStatus == 1) {
            // Unlike the plain rendering, the detail range here is coloured with the main colour.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = rootView.findViewById(R.id.tv_symptom_tag_content);
            textView.setTextColor(getResources().getColor(R.color.common_main_color));
            textView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(item.caseTag.value)
                    && !StringUtils.isEmpty(item.caseTag.detail)) {
                sb.append(item.caseTag.value);
                sb.append("：");
                sb.append(item.caseTag.detail);
                textView.setText(TextSpanHelper.colorRange(getContext(),
                        sb, item.caseTag.value.length(),
                        sb.length(), R.color.common_main_color));
            } else {
                TextViewUtils.setText(textView, item.caseTag.value);
            }
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = rootView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            TextViewUtils.setText(textView, item.caseTag.value);
            // While editTagRemoved is false, the last unselected entry gets the hint text colour.
            // For example, with four entries only position 3 is affected.
            if (!editTagRemoved && position == editContent.size() - 1) {
                textView.setTextColor(getResources().getColor(R.color.common_font_hite_class));
            }
        }
        return rootView;
    }


    private void markEditing(MbAnswerData item, View v) {
        // 处理编辑状态的逻辑
        item.caseTag.customerStatus = 1;
        refreshView();
    }

    /**
     * The detail is stored even when it trims to empty. An empty detail makes createTagView show
     * only the value, because that branch needs both fields to be non-empty.
     */
    private void onConfirmClick(MbAnswerData item, EditTagHolder holder, View v) {
        // 处理确认点击事件
        item.caseTag.detail = holder.describeInput.getText().toString().trim();
        item.caseTag.customerStatus = 1;
        refreshView();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    /**
     * The status goes back to 0 but the detail is kept, so reopening the entry later shows the old
     * detail in the editor.
     */
    private void onRemoveClick(MbAnswerData item, View v) {
        // 处理删除点击事件
        item.caseTag.customerStatus = 0;
        refreshView();
        // 更新界面显示
        hideEditView();
        // 通知监听器
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    @Override
    public void setData(List<MbAnswerData> data) {
        // As in the parent flow, the listener fires only for a non-empty list.
        super.setData(data);
        if (symptomChangeListener != null && !ListUtils.isEmpty(data)) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    /**
     * All five ids must exist in case_item_edit_tag_view, or the listeners set in createTagView
     * will fail.
     */
    static class EditTagHolder {
        ImageView removeIcon;
        TextView tagText;
        EditText describeInput;
        TextView cancelButton;
        TextView sureButton;

        EditTagHolder(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            tagText = itemView.findViewById(R.id.tv_tag);
            describeInput = itemView.findViewById(R.id.et_describe);
            cancelButton = itemView.findViewById(R.id.tv_cancel);
            sureButton = itemView.findViewById(R.id.tv_sure);
        }
    }
    /**
     * Only a visible bottom area is hidden; any other visibility is left unchanged.
     */
    protected void hideEditView() {
        if (viewHolder.bottomLayout.getVisibility() == View.VISIBLE) {
            viewHolder.bottomLayout.setVisibility(View.GONE);
        }
    }
}
