/*
 * Drives the personal-history tag editor: editContent holds the tags the user entered, and
 * showContent holds suggestion chips with entries already in editContent filtered out. The "other
 * personal history" entry is appended to showContent when hasDisease is set or mustHasDisease is
 * not. The input row is inflated on demand in onLastTagRemoved, which wires bindInput, and IME
 * Done or the Done button both go through addTag, which appends to editContent and calls
 * refreshTags. Selecting a tag sets isSelected, so createTagView draws it as an edit card with
 * cancel, save and remove buttons. Losing input focus hides the search list, and finishEditing
 * re-adds the trailing entry and hides the bottom layout.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Personal-history variant of AnimationTagView over CaseTag items; editContent, showContent,
 * views, editText and the listeners it uses are inherited.
 */
public class CaseClinicalPersonalHistoryView extends AnimationTagView<CaseTag> {

    /**
     * Search list from the inflated input row; it stays null until onLastTagRemoved inflates that
     * row, hence the null check in hideSearch.
     */
    private RecyclerView searchList;

    public CaseClinicalPersonalHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalPersonalHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalPersonalHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires one inflated input row. IME Done and the Done button both add the trimmed text as a
     * tag and report the keyboard as closed. A keyboard hide while focused throws away the typed
     * text, and losing focus hides search and ends editing.
     */
    private void bindInput(final EditText et, View tvDone) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done so the default handling is skipped; other actions
                // return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = et.getText().toString().trim();
                    addTag(text);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, et);
                    }
                    if (tagEditListener != null) {
                        // Passes null with position 0 rather than a tag, the same call onDoneClick
                        // makes after an add.
                        tagEditListener.onTagSelected(null, 0);
                    }
                    return true;
                }
                return false;
            }
        });

        tvDone.setOnClickListener(v -> onDoneClick(et, v));

        // 软键盘状态监听
        new KeyboardUtils.KeyboardListenerBuilder().bindView(this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onStateChanged(boolean isShowing) {
                // Reacts only while this field holds focus, so keyboard changes caused by other
                // inputs are ignored.
                if (et.isFocused()) {
                    if (isShowing) {
                        et.requestFocus();
                    } else {
                        // Clearing focus here also fires onFocusChanged, which runs hideSearch and
                        // finishEditing; the text is then wiped so unsubmitted input is discarded.
                        et.clearFocus();
                        et.setText("");
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(isShowing, et);
                    }
                }
            }
        });

        et.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Cancel on an edit card: returns the tag to chip mode without touching detail, so text typed
     * in describeEdit is dropped.
     */
    private void onRemoveTag(CaseTag tag, View v) {
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * Save on an edit card: stores the trimmed description as detail, so an empty box replaces any
     * earlier detail with an empty string.
     */
    private void onSaveDetail(CaseTag tag, TagEditHolder holder, View v) {
        tag.detail = holder.describeEdit.getText().toString().trim();
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * Removes by the position captured in createTagView, then reports the removed tag, its
     * position and its value to tagEditListener.
     */
    private void onRemoveTagAt(int list_position, CaseTag data, View v) {
        editContent.remove(list_position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(data, list_position);
            tagEditListener.onTagTextInput(data.value);
        }
    }

    private void onDoneClick(EditText et, View v) {
        addTag(et.getText().toString().trim());
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, et);
        }
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    /**
     * 输入框EditText 焦点改变时候
     *
     * @param v        输入框
     * @param hasFocus 是否拥有焦点
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearch();
        }
    }

    /**
     * Runs on focus loss; searchList is null until the input row is inflated.
     */
    private void hideSearch() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
        finishEditing();
    }

    /**
     * 删除重复的原有数据，如果有就移除当前数据
     */
    private void removeDuplicates2(List<CaseTag> datas) {
        // Removes from datas every entry whose value equals the value of a tag in editContent,
        // e.g. editContent [Smoking] and datas [Smoking, Drinking] leave [Drinking]. Entries in
        // datas must have a non-null value.
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        for (CaseTag data : editContent) {
            Iterator<CaseTag> iterator = datas.iterator();
            while (iterator.hasNext()) {
                CaseTag tag = iterator.next();
                if (tag.value.equals(data.value)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Re-appends the "other personal history" entry under the same hasDisease / mustHasDisease
     * rule that applyTags uses, then hides the input row.
     */
    private void finishEditing() {
        tagsCleared = false;
        if (hasDisease || !mustHasDisease) {
            showContent.add(new CaseTag(getContext().getString(R.string.case_other_personal_history), false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 过滤重复数据，然后添加其他个人史
     */
    private void applyTags(List<CaseTag> datas) {
        // Rebuilds showContent from datas: the inherited removeDuplicates runs first, then
        // removeDuplicates2 drops anything already in editContent, then the trailing entry is
        // added.
        showContent.clear();
        showContent.addAll(datas);
        removeDuplicates(showContent);
        removeDuplicates2(showContent);
        if (hasDisease || !mustHasDisease) {
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_personal_history), false));
        }
        showAdapter.notifyDataChanged();
        // Empty only when no suggestion survives filtering and the trailing entry was skipped
        // (hasDisease false and mustHasDisease true); only then does the top layout show
        // showEmptyTag.
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createTagView(int position, CaseTag data) {
        View convertView;
        int dp5 = DensityUtil.dp2px(getContext(), 5f);
        if (data.isSelected) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);

            final TagEditHolder holder = new TagEditHolder(convertView);

            TextViewUtils.fillTextView(holder.tagText, data.value);
            TextViewUtils.fillTextView(holder.describeEdit, data.detail);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp5, dp5, dp5, dp5);
            convertView.setLayoutParams(params);

            // 点击事件
            holder.cancelButton.setOnClickListener(v -> onRemoveTag(data, v));

            holder.sureButton.setOnClickListener(v -> onSaveDetail(data, holder, v));

            // position is captured when the card is built and later used as the editContent index
            // in onRemoveTagAt.
            holder.removeButton.setOnClickListener(view -> onRemoveTagAt(position, data, view));
        } else {
            // 展示视图
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagText = convertView.findViewById(R.id.tv_symptom_tag_content);
            tagText.setTextColor(getResources().getColor(R.color.common_main_color));
            tagText.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));

            StringBuilder sbTag = new StringBuilder();
            sbTag.append(data.value);
            if (!StringUtils.isEmpty(data.detail)) {
                sbTag.append(":").append(data.detail);
            }

            // Colors from the end of value to the end of the text, so only ":detail" gets
            // common_font_main_class; e.g. value "Smoking" (7 chars) and detail "10y" give
            // "Smoking:10y" with range 7 to 11.
            tagText.setText(TextSpanHelper.colorRange(getContext(), sbTag, data.value.length(), sbTag.length(), R.color.common_font_main_class));
        }
        return convertView;
    }

    @Override
    protected void fillTagView(TextView textView, CaseTag data) {
        TextViewUtils.fillTextView(textView, data.value);
    }

    public void showMidAlert() {
        // Inflates and adds a new alert view on each call before showing midLayout.
        View midAlert = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(midAlert);
        views.midLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // 如果编辑视图是空了，那就加一个
        if (views.bottomLayout.getChildCount() == 0) {
            View et_tag = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = et_tag.findViewById(R.id.et_add_tag);
            TextView tvDone = et_tag.findViewById(R.id.tv_done);
            // 设置提示文字
            editText.setHint(R.string.case_input_personal_history);

            searchList = et_tag.findViewById(R.id.rv_symptom_search);
            bindInput(editText, tvDone);
            views.bottomLayout.addView(et_tag);
        }
        // 直接请求焦点就好了
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(View.VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> content) {
        // A null or empty list is replaced by a new empty list, so applyTags still rebuilds
        // showContent and sets the top layout visibility.
        if (ListUtils.isEmpty(content)) {
            content = new ArrayList<>();
            applyTags(content);
        }
        applyTags(content);
    }

    /**
     * Adds a tag at the end of the list in editing panel.
     *
     * @return Whether the tag was actually added. False if the text is empty
     * or the tag already exists.
     */
    public boolean addTag(String newTag) {
        // Callers pass text that is already trimmed; this method does no trimming of its own.
        if (TextUtils.isEmpty(newTag)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        }

        // 已存在时提示，不重复添加
        for (CaseTag item : editContent) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.value, newTag)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.add_personal_history_repetition_hint));
                return false;
            }
        }
        CaseTag e = new CaseTag();
        e.value = newTag;
        e.isSelected = false;
        // The new tag goes at the end in chip mode; the field is then cleared, unfocused and the
        // keyboard hidden.
        editContent.add(editContent.size(), e);
        refreshTags();
        editText.setText("");
        // clearFocus triggers onFocusChanged, which hides search and runs finishEditing.
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        if (tagEditListener != null) {
            // The newly added tag is reported through tagEditListener.onTagRemoved.
            tagEditListener.onTagRemoved(e);
        }
        return true;
    }

    @Override
    protected void setShowTagClick(CaseTag data) {
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(data.value);
        }
    }

    @Override
    protected void onTagSelected(CaseTag editData, int list_position) {
        // Focus is cleared first so hideSearch and finishEditing run before refreshTags redraws
        // this tag as an edit card.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        editData.isSelected = true;
        refreshTags();
    }

    /**
     * Holds the views of one edit card, looked up once from case_item_edit_tag_view.
     */
    static class TagEditHolder {
        ImageView removeButton;
        TextView cancelButton;
        TextView tagText;
        EditText describeEdit;
        TextView sureButton;

        TagEditHolder(View item) {
            this.removeButton = item.findViewById(R.id.iv_remove);
            this.cancelButton = item.findViewById(R.id.tv_cancel);
            this.tagText = item.findViewById(R.id.tv_tag);
            this.describeEdit = item.findViewById(R.id.et_describe);
            this.sureButton = item.findViewById(R.id.tv_sure);
        }
    }
}
