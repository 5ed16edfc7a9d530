/*
 * Adds childbearing-history behaviour on top of AnimationTagView: it renders tags, filters the
 * suggestions shown and manages a text row for entering new entries. Two lists come from the base
 * class: editContent holds the entries the user has added, and showContent holds suggestions.
 * setContent rebuilds showContent without duplicates or items already in editContent, and adds a
 * trailing "other" entry when hasDisease is set. The input row is built on the first
 * onLastTagRemoved call and reused afterwards. addTag appends to editContent and reports through
 * tagEditListener, and losing focus hides the row through resetInputState.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 生育史
 */

public class CaseClinicalChildBearingsView extends AnimationTagView<CaseTag> {

    //下拉列表布局
    private RecyclerView searchList;

    public CaseClinicalChildBearingsView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalChildBearingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalChildBearingsView(@NonNull Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加生育史过程中各种事件绑定
     */
    private void bindInputListeners(EditText inputEdit, TextView tvDone) {
        // IME done mirrors onDoneClick. Both end by telling keyBoardListener the keyboard closed
        // and passing tagEditListener a null selection at position 0.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Trimming makes whitespace-only input reach addTag as empty, where it is
                    // rejected.
                    String value = inputEdit.getText().toString().trim();
                    addTag(value);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, inputEdit);
                    }
                    if (tagEditListener != null) {
                        tagEditListener.onTagSelected(null, 0);
                    }
                    return true;
                }
                return false;
            }
        });
        tvDone.setOnClickListener(this::onDoneClick);
        // Keyboard changes are acted on only while this field has focus. Hiding the keyboard
        // clears focus and text, which in turn closes the input row through onFocusChanged.
        new KeyboardUtils.KeyboardListenerBuilder().attach(this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean visiable) {
                if (inputEdit.isFocused()) {
                    if (visiable) {
                        //键盘弹出
                        inputEdit.requestFocus();
                    } else {
                        //键盘收起
                        inputEdit.clearFocus();
                        inputEdit.setText("");
                    }

                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(visiable, inputEdit);
                    }
                }
            }
        });
        inputEdit.setOnFocusChangeListener(this::onFocusChanged);
        inputEdit.addTextChangedListener(new TextWatcher() {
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

    private void onTagCancel(CaseTag element, View v) {
        element.isSelected = false;
        refreshTags();
    }

    private void onTagRemove(int position, CaseTag element, View v) {
        // The value is read before removal, because afterwards position points at the next entry
        // or past the end.
        String tag = editContent.get(position).value;
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            // The listener receives the removed element and then its text.
            tagEditListener.onTagSelected(element, position);
            tagEditListener.onTagTextInput(tag);
        }
    }

    private void onDoneClick(View v) {
        // editText is the field created in onLastTagRemoved, the same one bindInputListeners wires
        // up.
        String value = editText.getText().toString().trim();
        addTag(value);
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, editText);
        }
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideInput();
        }
    }

    /**
     * 隐藏添加生育史模块
     */
    private void hideInput() {
        if (searchList != null) {
            searchList.setVisibility(GONE);
        }
        resetInputState();
    }

    /**
     * 假设有一种数据，它的内容是"内诊查体"，整理后去掉所有跟它相同的选项
     */
    private void removeExistingTags(List<CaseTag> input) {
        if (ListUtils.isEmpty(input)) {
            return;
        }
        // Changes input in place; CaseTag equality decides what matches, and null entries in
        // editContent are skipped.
        for (CaseTag ses : editContent) {
            if (ses != null && input.contains(ses)) {
                input.remove(ses);
            }
        }
    }

    private void resetInputState() {
        // Runs when the input row closes: tagsCleared goes false and, with hasDisease set, the
        // other entry is appended to showContent again.
        tagsCleared = false;

        if (hasDisease) {
            showContent.add(new CaseTag(getContext().getString(R.string.case_other_child_bearings),
                    false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    private void bindTags(List<CaseTag> tags) {
        showContent.clear();
        showContent.addAll(tags);
        // Both filters run before the other entry is appended, so that entry is never filtered out
        // here.
        removeDuplicates(showContent);
        removeExistingTags(showContent);
        if (hasDisease) {
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_child_bearings),
                    false));
        }
        showAdapter.notifyDataChanged();
        // With hasDisease set, the appended entry keeps the list non-empty, so the empty state
        // appears only when hasDisease is false and no suggestion survives filtering.
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(View.VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fillTagView(TextView tv, CaseTag e) {
        TextViewUtils.setText(tv, e.value);
    }

    public void showMidAlert() {
        // Each call inflates another alert view and adds it to midLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(view);
        views.midLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The input row is built once, so its listeners are bound once; later calls only refocus
        // and reveal it.
        if (views.bottomLayout.getChildCount() == 0) {
            View addView =
                    LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = addView.findViewById(R.id.et_add_tag);
            TextView tvDone = addView.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_child_bearings);

            searchList = addView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(editText, tvDone);

            views.bottomLayout.addView(addView);
        }

        // Focus, keyboard, visibility and scroll run on every call so the row is ready for typing.
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> content) {
        // Null or empty content becomes an empty list, so bindTags always receives a list it can
        // copy.
        if (ListUtils.isEmpty(content)) {
            content = new ArrayList<>();
        }
        bindTags(content);
    }

    public boolean addTag(String tag) {
        // Empty input closes the keyboard and returns false without touching editContent.
        if (TextUtils.isEmpty(tag)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        } else {
            if (!editContent.isEmpty()) {
                for (CaseTag editSymptom : editContent) {
                    // Matching is exact on value. A duplicate shows a toast and returns false,
                    // leaving the text and the keyboard as they are.
                    if (editSymptom != null && TextUtils.equals(editSymptom.value, tag)) {
                        ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_child_bearings_repetition_hint));
                        return false;
                    }
                }
            }
            CaseTag newDisease = new CaseTag();
            newDisease.value = tag;
            newDisease.isSelected = false;
            // Inserting at size appends, so a new entry goes last and starts unselected.
            editContent.add(editContent.size(), newDisease);
            refreshTags();
            editText.setText("");
            editText.clearFocus();
            KeyboardUtils.hideKeyboard(editText, getContext());
            if (tagEditListener != null) {
                // The new entry is reported through onTagRemoved.
                tagEditListener.onTagRemoved(newDisease);
            }
            return true;
        }
    }

    @Override
    protected void onTagSelected(CaseTag element, int position) {
        // Focus is dropped first, which runs onFocusChanged and closes the input row before the
        // tag is marked selected.
        if (editText != null && editText.hasFocus())
            editText.clearFocus();
        element.isSelected = true;
        refreshTags();
    }

    @Override
    protected void setShowTagClick(CaseTag element) {
        if (tagEditListener != null) {
            // A click on a shown suggestion sends a null selection at position 0, then the
            // suggestion's text as a commit.
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(element.value);
        }
    }

    static class TagViewHolder {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagText;

        TagViewHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            cancelView = view.findViewById(R.id.tv_cancel);
            tagText = view.findViewById(R.id.tv_tag);
        }
    }

    @Override
    protected View createTagView(int position, CaseTag element) {
        // 5 dp converted to pixels and applied on all four sides of a selected row.
        int margin = DensityUtil.dp2px(getContext(), 5);
        View tagView;
        // Selected entries become a full-width row with cancel and remove controls, and unselected
        // ones become a main-colored pill.
        if (element.isSelected) {
            tagView =
                    LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_past_history_view, null);
            TagViewHolder holder = new TagViewHolder(tagView);
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            tagView.setLayoutParams(layoutParams);
            TextViewUtils.setText(holder.tagText, element.value);
            holder.cancelView.setOnClickListener(v -> this.onTagCancel(element, v));
            // position is captured when the view is built and later passed to onTagRemove.
            holder.removeIcon.setOnClickListener(v -> this.onTagRemove(position, element, v));
        } else {
            tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView iconView = tagView.findViewById(R.id.tv_symptom_tag_content);
            iconView.setTextColor(getResources().getColor(R.color.common_main_color));
            Drawable drawable = getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding);
            iconView.setBackground(drawable);
            TextViewUtils.setText(iconView, element.value);
        }
        return tagView;
    }
}
