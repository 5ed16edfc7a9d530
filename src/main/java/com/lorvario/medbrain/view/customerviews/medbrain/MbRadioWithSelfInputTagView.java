/*
 * Single-choice tag view over MbAnswerData items, each wrapping a CaseTag whose isSelected drives
 * rendering. Tags are merged in by addTags, with a trailing placeholder only when other input is
 * allowed. Tapping toggles a tag and reports it to tagEditListener. When onEditTagRemoved runs, an
 * input is inflated once; its Done action or keyboard dismissal passes through addSelfInputTag and
 * hideInput. setHintAndAllowOther must run before tags are added and before the input is first
 * inflated, since both read its values at that moment.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * 支持自定义输入的单选标签View
 */

public class MbRadioWithSelfInputTagView extends MedBrainTagView<MbAnswerData> {


    /**
     * 未选中的状态
     */
    public static final int STATUS_NONE = 0;

    /**
     * 选中了
     */
    public static final int STATUS_SELECTED = 1;

    /**
     * 可编辑状态，输入框 删除icon
     */
    public static final int STATUS_EDITABLE = 2;


    private static int noSelectionIndex = -1;
    private static int noMatchIndex = -2;

    protected EditText inputField;
    protected String lastQuery;
    protected RecyclerView searchList;

    protected int requestId = 0;
    protected String fieldKey;
    protected int fieldIndex;
    protected String unitKey;
    protected int unusedCount = 0;


    /**
     * Notified only from setData, and only for a non-empty list.
     */
    protected OnSelfInputChangeListener symptomChangeListener;

    protected int hintResource = R.string.common_nothing_in;
    /**
     * Hint applied to the input when it is inflated.
     */
    protected int placeholderResource = R.string.input_other_symptom;
    /**
     * 是否允许添加其他输入框
     */
    protected boolean allowOtherInput = false;


    public MbRadioWithSelfInputTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbRadioWithSelfInputTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbRadioWithSelfInputTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Merges tags through addTags without notifying the listener, then assigns fixed values to
     * fieldKey, fieldIndex and unitKey.
     */
    public void setContent(List<MbAnswerData> symptomTags) {
        addTags(symptomTags);
        fieldKey = "gender";
        fieldIndex = 0;
        unitKey = "ageUnit";
    }

    @Override
    public void setData(List<MbAnswerData> tags) {
        // Unlike addTags, this path neither merges into editContent here nor adds a placeholder.
        super.setData(tags);
        if (symptomChangeListener != null && !ListUtils.isEmpty(tags)) {
            symptomChangeListener.onSelfInputChanged();
        }
    }

    @Override
    protected void bindTagView(TextView tagDescView, MbAnswerData tagItemBean) {
        TextViewUtils.setText(tagDescView, tagItemBean.caseTag.value);
    }


    @Override
    protected void onEditTagRemoved() {

        // Inflated only once, so a later change to placeholderResource does not reach an input
        // that already exists.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputField = (EditText) view.findViewById(R.id.et_add_tag);
            inputField.setHint(placeholderResource);
            searchList = (RecyclerView) view.findViewById(R.id.rv_symptom_search);
            bindInput(inputField);
            viewHolder.bottomLayout.addView(view);
        }
        inputField.requestFocus();
        KeyboardUtils.showKeyboard(inputField, getContext());
        viewHolder.bottomLayout.setVisibility(VISIBLE);
    }


    private void bindInput(EditText input) {

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done the text goes to addSelfInputTag, and hideInput runs whether or not the
                // text was accepted.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptomValue = input.getText().toString().trim();
                    addSelfInputTag(symptomValue);
                    input.clearFocus();
                    hideInput();
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(false, input);
                    }
                    return true;
                }
                return false;
            }
        });

        new KeyboardUtils.KeyboardListenerBuilder().attach(MbRadioWithSelfInputTagView.this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean isActive) {
                // Reacts only while the input has focus; when the keyboard hides, the typed text
                // is dropped and hideInput runs.
                if (input.isFocused()) {
                    if (isActive) {
                        input.requestFocus();
                    } else {
                        input.clearFocus();
                        input.setText("");
                        hideInput();
                    }
                    if (keyBoardListener == null) {
                        return;
                    }
                    keyBoardListener.onKeyBoard(isActive, input);
                }
            }
        });

        input.setOnFocusChangeListener(this::onInputFocusChanged);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // No search is run from typing in this view; afterTextChanged does nothing.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onInputFocusChanged(View view, boolean focused) {
        if (!focused) {
            hideSearchList();
        }
    }

    private void hideSearchList() {
        // searchList stays null until the input is inflated, hence the check.
        if (searchList != null)
            searchList.setVisibility(GONE);
    }

    @Override
    protected void onItemClick(MbAnswerData item, int position) {
        // Toggle: the previous state is read before all items are cleared, so tapping the selected
        // item leaves nothing selected, while tapping another selects only that one.
        // tagEditListener receives the item and its position in both cases.
        boolean isSelected = item.caseTag.isSelected;
        for (MbAnswerData tag : editContent) {
            tag.caseTag.isSelected = false;
        }
        item.caseTag.isSelected = !isSelected;
        refreshView();
        if (tagEditListener != null) {
            tagEditListener.onTagEdit(item, position);
        }
    }

    @Override
    protected View createTagView(int position, MbAnswerData tagItemBean) {
        if (tagItemBean.caseTag.isSelected) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);

            contentView.setTextColor(getResources().getColor(R.color.common_main_color));
            contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));

            StringBuilder stringBuilder = new StringBuilder();
            // For value "Fever" and detail "38" the text is "Fever：38", and chars 5 to 8, the
            // colon and detail, take the secondary color.
            if (StringUtils.isEmpty(tagItemBean.caseTag.value) || StringUtils.isEmpty(tagItemBean.caseTag.detail)) {
                TextViewUtils.setText(contentView, tagItemBean.caseTag.value);
            } else {
                stringBuilder.append(tagItemBean.caseTag.value);
                stringBuilder.append("：");
                stringBuilder.append(tagItemBean.caseTag.detail);
                CharSequence charSequence = TextSpanHelper.colorRange(getContext(), stringBuilder, tagItemBean.caseTag.value.length(), stringBuilder.length(), R.color.common_font_second_class);
                contentView.setText(charSequence);
            }
            return view;

        } else {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);

            contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            TextViewUtils.setText(contentView, tagItemBean.caseTag.value);

            // The last item is painted in the hint color only while editTagRemoved is false.
            if (!editTagRemoved && position == editContent.size() - 1) {
                contentView.setTextColor(getResources().getColor(R.color.common_font_hite_class));
            }
            return view;
        }
    }

    /**
     * 输入框添加用户输入内容 item添加
     */
    public boolean addSelfInputTag(String symptomValue) {

        // Empty text, or a value equal to any existing caseTag value (the placeholder included),
        // shows a toast and returns false.
        if (TextUtils.isEmpty(symptomValue)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.health_record_please_input_content));
            return false;
        }
        for (MbAnswerData tag : editContent) {
            if (tag.caseTag != null) {
                if (TextUtils.equals(tag.caseTag.value, symptomValue)) {
                    ToastUtils.show(getContext().getString(R.string.common_repeat_name));
                    return false;
                }
            }
        }
        // Items whose caseTag is null are skipped here and in the duplicate check.
        for (MbAnswerData tag : editContent) {
            if (tag.caseTag != null) {
                tag.caseTag.isSelected = false;
            }
        }
        MbAnswerData answerData = new MbAnswerData();
        CaseTag tagItem = new CaseTag();
        tagItem.value = symptomValue;
        // Other items are deselected above, so only the new tag is selected. The edit listener
        // is notified after refreshView.
        tagItem.isSelected = true;
        // customerStatus is set as well as isSelected, although createTagView here reads only
        // isSelected.
        tagItem.customerStatus = STATUS_SELECTED;
        answerData.caseTag = tagItem;
        editContent.add(editContent.size(), answerData);
        refreshView();
        if (tagEditListener != null) {
            // Passes -1 instead of an index for the newly added item.
            tagEditListener.onTagEdit(answerData, -1);
        }
        // Clears and hides the input, so inputField must already have been inflated by
        // onEditTagRemoved.
        inputField.setText("");
        inputField.clearFocus();
        KeyboardUtils.hideKeyboard(inputField, getContext());
        return true;
    }


    /**
     * Modifies the passed list, removing one entry for each item already in editContent by equals,
     * so addTags does not add those items twice.
     */
    protected void removeExistingTags(List<MbAnswerData> tag) {
        if (ListUtils.isEmpty(tag)) {
            return;
        }
        for (MbAnswerData item : editContent) {
            if (item != null && tag.contains(item)) {
                tag.remove(item);
            }
        }
    }

    /**
     * Sets editTagRemoved back to false and re-appends the placeholder only when allowOtherInput
     * is true. It redraws with notifyDataChanged and hides the input area.
     */
    protected void hideInput() {
        editTagRemoved = false;
        if (allowOtherInput) {
            MbAnswerData answerData = new MbAnswerData();
            answerData.caseTag = new CaseTag("+ \u5176\u4ed6", false);
            editContent.add(answerData);
        }
        tagAdapter.notifyDataChanged();
        viewHolder.bottomLayout.setVisibility(GONE);
    }

    /**
     * With other input disabled, editTagRemoved is set to true, which stops createTagView from
     * greying the last tag since no placeholder follows it.
     */
    public void setHintAndAllowOther(int placeholder, boolean allowOtherInput) {
        this.placeholderResource = placeholder;
        this.allowOtherInput = allowOtherInput;
        if (!allowOtherInput) {
            editTagRemoved = true;
        }
    }


    /**
     * Reads allowOtherInput at call time, so the placeholder is appended after the merged tags
     * only if setHintAndAllowOther enabled it beforehand.
     */
    protected void addTags(List<MbAnswerData> tag) {
        removeExistingTags(tag);
        editContent.addAll(tag);
        if (allowOtherInput) {
            MbAnswerData answerData = new MbAnswerData();
            answerData.caseTag = new CaseTag("+ \u5176\u4ed6", false);
            editContent.add(answerData);
        }
        refreshView();
    }


    public interface OnSelfInputChangeListener {
        void onSelfInputChanged();
    }
}
