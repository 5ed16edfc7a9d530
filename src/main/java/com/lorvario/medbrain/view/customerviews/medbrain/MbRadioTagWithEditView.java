/*
 * Variant of the symptom picker whose tags move through three states held in
 * CaseTag.customerStatus instead of isSelected: none, detail and edit. Tapping a tag puts it alone
 * in detail state. A tag in edit state renders an inline editor whose cancel, save and remove
 * buttons move it back to detail or none and rebuild the tags with refreshView. Saving and
 * removing notify the inherited symptom listener; cancelling does not.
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

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.cases.R;

/**
 * 带编辑功能的选择模块
 */
public class MbRadioTagWithEditView extends MbRadioTagView {


    public MbRadioTagWithEditView(@NonNull Context context) {
        this(context, null);
    }

    public MbRadioTagWithEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbRadioTagWithEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 未选状态
     */
    private final int statusNone = 0;
    /**
     * 选中状态，展示补充详情
     */
    private final int statusDetail = 1;
    /**
     * 可以编辑修改的输入框
     */
    private final int statusEdit = 2;

    /**
     * Holds the views of one inflated edit-tag layout. A new holder is made each time
     * createTagView draws a tag in edit state, so it lives only as long as that view.
     */
    static class EditTagHolder {
        ImageView removeIcon;
        TextView tagText;
        /**
         * 详情补充输入框
         */
        EditText detailInput;
        /**
         * 取消按钮
         */
        TextView cancelButton;
        /**
         * 确定按钮
         */
        TextView sureButton;

        EditTagHolder(View editTagView) {
            removeIcon = (ImageView) editTagView.findViewById(R.id.iv_remove);
            tagText = editTagView.findViewById(R.id.tv_tag);
            detailInput = editTagView.findViewById(R.id.et_describe);
            cancelButton = editTagView.findViewById(R.id.tv_cancel);
            sureButton = editTagView.findViewById(R.id.tv_sure);
        }
    }

    /**
     * Discards whatever was typed: detail keeps its old value and the tag returns to detail state.
     */
    private void onCancelEdit(CaseTag tag, View view) {
        tag.customerStatus = statusDetail;
        refreshView();
    }

    /**
     * Stores the trimmed input as the tag's detail even when it is empty, which makes
     * createTagView show the value alone.
     */
    private void onSaveDetail(CaseTag tag, EditTagHolder editTagHolder, View view) {
        String detail = editTagHolder.detailInput.getText().toString().trim();
        tag.detail = detail;
        tag.customerStatus = statusDetail;
        refreshView();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    /**
     * The tag stays in editContent; only its state returns to none, so it is redrawn as an
     * unselected tag.
     */
    private void onRemoveTag(CaseTag tag, View view) {
        tag.customerStatus = statusNone;
        refreshView();
        hideMidAlert();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    @Override
    protected void onItemClick(CaseTag item, int position) {
        // Single choice over customerStatus: every tag is reset to none, including one being
        // edited, so unsaved edit text is lost.
        for (CaseTag tag : editContent) {
            tag.customerStatus = statusNone;
        }
        item.customerStatus = statusDetail;
        refreshView();
    }

    @Override
    protected View createTagView(int position, CaseTag tagItemBean) {
        int selectTagVerticalMargin = DensityUtil.dp2px(getContext(), 5);


        if (tagItemBean.customerStatus == statusEdit) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            // Here viewHolder is the local EditTagHolder, which hides the inherited viewHolder
            // field inside this branch.
            EditTagHolder viewHolder = new EditTagHolder(view);

            TextViewUtils.setText(viewHolder.tagText, tagItemBean.value);
            TextViewUtils.setText(viewHolder.detailInput, tagItemBean.detail);

            // The editor spans the full width with a 5dp margin on every side, converted to pixels
            // above.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(selectTagVerticalMargin, selectTagVerticalMargin, selectTagVerticalMargin, selectTagVerticalMargin);
            view.setLayoutParams(params);

            viewHolder.cancelButton.setOnClickListener(v -> onCancelEdit(tagItemBean, v));
            viewHolder.sureButton.setOnClickListener(v -> onSaveDetail(tagItemBean, viewHolder, v));
            viewHolder.removeIcon.setOnClickListener(v -> onRemoveTag(tagItemBean, v));
            return view;

        } else if (tagItemBean.customerStatus == statusDetail) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);
            contentView.setTextColor(getResources().getColor(R.color.common_main_color));
            contentView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));

            StringBuilder stringBuilder = new StringBuilder();
            // Same text rule as the parent class: value alone without detail, otherwise value,
            // colon and detail, with the colon and detail in the secondary color.
            if (StringUtils.isEmpty(tagItemBean.value) || StringUtils.isEmpty(tagItemBean.detail)) {
                TextViewUtils.setText(contentView, tagItemBean.value);
            } else {
                stringBuilder.append(tagItemBean.value);
                stringBuilder.append("：");
                stringBuilder.append(tagItemBean.detail);
                CharSequence charSequence = TextSpanHelper.colorRange(getContext(), stringBuilder, tagItemBean.value.length(), stringBuilder.length(), R.color.common_font_second_class);
                contentView.setText(charSequence);
            }
            return view;
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);
            contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));

            TextViewUtils.setText(contentView, tagItemBean.value);

            // Greys only the last item while editTagRemoved is false.
            if (!editTagRemoved && position == editContent.size() - 1) {
                contentView.setTextColor(getResources().getColor(R.color.common_font_hite_class));
            }
            return view;
        }
    }
}
