/*
 * Base tag view for multiple-choice answers: each MbAnswerData's CaseTag is drawn as a chip, and
 * tapping a chip toggles its selection and redraws the list. It also holds state that subclasses
 * use for text entry and search: the input field, the suggestion list, the current keyword and a
 * request counter. appendItems and setContent merge incoming answers into editContent and end the
 * list with a placeholder tag whose text comes from emptyTextRes. addEmptyItem adds that
 * placeholder at runtime and hides the bottom layout. setData tells OnSymptomChangeListener about
 * non-empty content.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

public class MbMultipleChoiceTagView extends MedBrainTagView<MbAnswerData> {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    protected String genderKey; // 性别对应的code值
    protected String ageUnitKey; // 年龄单位对应的code
    protected int sourceType;
    protected EditText addTagEditText;
    protected String searchKeyword;
    /**
     * Subclasses increment this for each search and compare it with the stamp on each reply to
     * drop stale results.
     */
    protected int searchSeq = 0;
    protected RecyclerView searchRecycler;
    protected int showEmptyHint = 0;
    /**
     * Text of the placeholder tag added by addEmptyItem and appendItems; subclasses may replace it
     * before tags are added.
     */
    protected int emptyTextRes = R.string.case_other_standard;
    protected int otherHintRes = R.string.input_other_symptom;
    protected OnSymptomChangeListener symptomChangeListener;

    public interface OnSymptomChangeListener {
        void onSymptomChanged();
    }

    public MbMultipleChoiceTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbMultipleChoiceTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbMultipleChoiceTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void removeExistingValues(List<String> values) {
        if (ListUtils.isEmpty(values)) {
            return;
        }
        for (MbAnswerData answerData : editContent) {
            CaseTag caseTag = answerData.caseTag;
            if (caseTag != null && values.contains(caseTag.value)) {
                values.remove(answerData.caseTag.value);
            }
        }
    }

    @Override
    protected void onItemClick(MbAnswerData answerData, int position) {
        // Changes the tag in place; refreshView redraws the chips so createTagView sees the new
        // state.
        answerData.caseTag.isSelected = !answerData.caseTag.isSelected; // tag切换选中状态
        refreshView();
    }

    @Override
    protected View createTagView(int position, MbAnswerData answerData) {
        DensityUtil.dpToPx(getContext(), 5.0F);
        View v = null;
        // Selected tags use the main colour and framed background; unselected ones use the plain
        // frame.
        if (answerData.caseTag.isSelected) { // 选中状态
            v = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentTv = v.findViewById(R.id.tv_symptom_tag_content);
            contentTv.setTextColor(getResources().getColor(R.color.common_main_color));
            contentTv.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));
            StringBuilder sb = new StringBuilder();
            // value and detail are joined only when both are present; otherwise only value is
            // shown.
            if (StringUtils.isEmpty(answerData.caseTag.value) || StringUtils.isEmpty(answerData.caseTag.detail)) {
                TextViewUtils.setText(contentTv, answerData.caseTag.value);
            } else {
                sb.append(answerData.caseTag.value);
                sb.append("：");
                sb.append(answerData.caseTag.detail);
                // Greys the part from the end of value to the end of the text. Example: value
                // "Fever" (5 chars) and detail "3 days" give "Fever：3 days" (12 chars), so chars 5
                // to 12, the separator and the detail, are greyed.
                contentTv.setText(TextSpanHelper.colorRange(getContext(), sb, answerData.caseTag.value.length(), sb.length(), R.color.common_font_second_class));
            }
        } else { // 置灰为未选中状态
            v = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentTv = v.findViewById(R.id.tv_symptom_tag_content);
            contentTv.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            TextViewUtils.setText(contentTv, answerData.caseTag.value);
            // While editTagRemoved is false, the last tag is the placeholder added by addEmptyItem
            // or appendItems, so it gets the hint colour.
            if (!editTagRemoved && position == editContent.size() - 1) {
                contentTv.setTextColor(getResources().getColor(R.color.common_font_hite_class));
            }
        }
        return v;
    }

    /**
     * 移除重复项
     *
     * @param answerDatas
     */
    protected void removeDuplicateItems(List<MbAnswerData>answerDatas) {
        // Changes the caller's list: each entry equal to an item already in editContent is
        // removed, one match per existing item, using MbAnswerData equality.
        if (ListUtils.isEmpty(answerDatas)) {
            return;
        }
        for (MbAnswerData answerData : editContent) {
            if (null == answerData) {
                continue;
            }
            if (answerDatas.contains(answerData)) {
                answerDatas.remove(answerData);
            }
        }
    }

    protected void addEmptyItem() {
        // Clearing the flag gives the new placeholder the hint colour in createTagView.
        editTagRemoved = false;
        MbAnswerData answerData = new MbAnswerData();
        answerData.caseTag = new CaseTag(getResources().getString(emptyTextRes), false);
        editContent.add(answerData);
        // Notifies the adapter directly and hides the input area that the subclass showed in
        // bottomLayout.
        tagAdapter.notifyDataChanged();
        viewHolder.bottomLayout.setVisibility(GONE);
    }

    @Override
    protected void bindTagView(TextView tagView, MbAnswerData answerData) {
        TextViewUtils.setText(tagView, answerData.caseTag.value);
    }

    /**
     * 展示中切提示
     */
    public void showMidAlert() {
        // The alert is added only once; later calls do nothing.
        if (viewHolder.midLayout.getChildCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            viewHolder.midLayout.addView(view);
            viewHolder.midLayout.setVisibility(VISIBLE);
        }

    }

    protected void appendItems(List<MbAnswerData> answerDatas) {
        // Duplicates are removed from the incoming list first, so items already shown are not
        // added twice.
        removeDuplicateItems(answerDatas);
        editContent.addAll(answerDatas);
        // A placeholder tag always ends the list after the merged items.
        MbAnswerData imputData = new MbAnswerData();
        imputData.caseTag = new CaseTag(getResources().getString(emptyTextRes), false);
        editContent.add(imputData);
        refreshView();
    }

    public void setContent(List<MbAnswerData> answerDatas) {
        appendItems(answerDatas);
        // These fixed keys and sourceType are set after the items are appended.
        genderKey = "gender";
        ageUnitKey = "ageUnit";
        sourceType = 0;
    }

    @Override
    public void setData(List<MbAnswerData> editContent) {
        super.setData(editContent);
        // The parameter hides the field of the same name; the listener is told only when the new
        // list has at least one item.
        if (null != symptomChangeListener && !ListUtils.isEmpty(editContent))
            symptomChangeListener.onSymptomChanged();
    }


    public void setOnSymptomChange(OnSymptomChangeListener symptomChangeListener) {
        this.symptomChangeListener = symptomChangeListener;
    }
}
