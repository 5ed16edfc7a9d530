/*
 * Edits a family inheritance history as tags on top of AnimationTagView. It uses two lists from
 * the base class: showContent holds suggestion chips and editContent holds the tags already
 * entered. showTags filters the suggestions against the entered tags and can append a
 * case_other_family_inherit option. onLastTagRemoved lazily inflates a text input row, and typing
 * into it plus the done action or the done button feeds addTag. When the field loses focus, the
 * row hides and the other option comes back. Adds, removals and suggestion taps are reported
 * through tagEditListener.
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

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 家族遗传史标签
 */
public class CaseClinicalFamilyInheritView extends AnimationTagView<CaseTag> {
    /**
     * Search list from the input row; it stays null until onLastTagRemoved first inflates that
     * row, and this class only hides it.
     */
    private RecyclerView recyclerView;

    public CaseClinicalFamilyInheritView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalFamilyInheritView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalFamilyInheritView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void fillTagView(TextView view, CaseTag tagText) {
        TextViewUtils.setText(view, tagText.value);
    }

    public void showMidAlert() {
        // Each call inflates the alert layout, appends it to midLayout and makes midLayout
        // visible.
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.case_item_symptom_mid_alert,
                null
        );
        views.midLayout.addView(v);
        views.midLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The input row is inflated only while bottomLayout is empty, so later calls reuse the
        // same editText and listeners.
        if (views.bottomLayout.getChildCount() == 0) {
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.case_edit_text_and_recycleview,
                    null
            );
            editText = v.findViewById(R.id.et_add_tag);
            TextView doneView = v.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_family_inherit_hint);
            recyclerView = v.findViewById(R.id.rv_symptom_search);
            bindInputListeners(editText, doneView);
            views.bottomLayout.addView(v);
        }
        // Every call focuses the field, raises the keyboard, shows the row and scrolls to it, even
        // when the row already existed.
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> content) {
        // A null list becomes an empty one so that showTags can copy and filter it, and the view
        // collapses afterwards when supportExpand is set.
        if (ListUtils.isEmpty(content)) {
            content = new ArrayList<>();
        }
        this.showTags(content);
        if (this.supportExpand) {
            setIsExpend(false);
        }
    }

    private void bindInputListeners(EditText et, TextView tvDone) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action trims the text and calls addTag, then reports a hidden keyboard
                // and onTagSelected(null, 0) whether or not a tag was added; it returns true to
                // consume the action, and other actions return false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = et.getText().toString().trim();
                    addTag(content);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, et);
                    }
                    if (CaseClinicalFamilyInheritView.this.tagEditListener != null) {
                        CaseClinicalFamilyInheritView.this.tagEditListener.onTagSelected(null, 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // The done button goes through the same steps as the keyboard done action.
        tvDone.setOnClickListener(v -> onSearchClick(et, v));
        // When the field loses focus, hideInput runs, which hides the row and re-appends the other
        // option.
        et.setOnFocusChangeListener(this::onFocusChange);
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

    public boolean addTag(String tagText) {
        // Null or empty text only closes the keyboard and refreshes; callers trim first, so
        // whitespace-only input also ends here.
        if (TextUtils.isEmpty(tagText)) {
            // 空的直接取消
            KeyboardUtils.hideSoftInput(editText, getContext());
            refreshTags();
            return false;
        }
        // Duplicates are matched by exact, case-sensitive value against editContent, null entries
        // are skipped, and a match shows a toast without changing anything.
        for (CaseTag tagState : editContent) {
            if (tagState != null && TextUtils.equals(tagState.value, tagText)) {
                ToastUtils.show(getContext().getString(R.string.case_repeat_family_inherit));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = tagText;
        tag.isSelected = false;
        // New tags are appended to the end of editContent, unselected.
        editContent.add(editContent.size(), tag);
        refreshTags();
        editText.setText("");
        // If the field had focus, clearing it fires onFocusChange, so hideInput and addOtherOption
        // run before the keyboard is hidden.
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText, getContext());
        // The newly added tag is reported through onTagRemoved.
        if (tagEditListener != null) {
            tagEditListener.onTagRemoved(tag);
        }
        return true;
    }

    private void onSearchClick(EditText et, View v) {
        String content = et.getText().toString().trim();
        addTag(content);
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, et);
        }
        if (this.tagEditListener != null) {
            this.tagEditListener.onTagSelected(null, 0);
        }
    }

    private void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideInput();
        }
    }

    @Override
    protected void onTagSelected(CaseTag item, int position) {
        // Focus is cleared first, which can run hideInput, and then the item is marked selected so
        // that createTagView renders it as an editable row.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        item.isSelected = true;
        refreshTags();
    }

    private void hideInput() {
        if (recyclerView != null) {
            recyclerView.setVisibility(GONE);
        }
        addOtherOption();
    }

    /**
     * Caches the remove icon, cancel text and tag text of a selected-tag row.
     */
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

    /**
     * Removes from items every entry whose value equals an entered tag's value; for example,
     * entered [A] and items [A, B] leave items as [B].
     */
    private void removeExistingTags(List<CaseTag> items) {
        if (ListUtils.isEmpty(items)) return;
        for (CaseTag tag : editContent) {
            Iterator<CaseTag> iterator = items.iterator();
            while (iterator.hasNext()) {
                CaseTag item = iterator.next();
                if (item.value.equals(tag.value)) {
                    iterator.remove();
                }
            }
        }
    }

    private void addOtherOption() {
        // The other option is appended only when hasDisease is true or mustHasDisease is false,
        // but the input row is hidden in every case.
        tagsCleared = false;
        if (hasDisease || !mustHasDisease) {
            showContent.add(
                    new CaseTag(
                            getContext().getString(R.string.case_other_family_inherit),
                            false
                    )
            );
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    private void showTags(List<CaseTag> items) {
        // The incoming list is copied, deduplicated and then stripped of already-entered values
        // before the optional other option is appended.
        showContent.clear();
        showContent.addAll(items);
        removeDuplicates(showContent);
        removeExistingTags(showContent);
        if (hasDisease || !mustHasDisease) {
            showContent.add(
                    new CaseTag(
                            getResources().getString(R.string.case_other_family_inherit),
                            false
                    )
            );
        }
        showAdapter.notifyDataChanged();
        // The list can be empty here only when the other option was not appended, and in that case
        // the top layout and the empty tag are shown.
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(GONE);
        }
    }

    private void unselectTag(CaseTag tag, View view) {
        tag.isSelected = false;
        refreshTags();
    }

    @Override
    protected View createTagView(int index, final CaseTag tag) {
        View v;
        // A 5dp margin converted to pixels is applied on all four sides of a selected row.
        int padding = DensityUtil.dp2px(getContext(), 5);
        // Selected tags become full-width rows with cancel and remove controls, while unselected
        // tags become chips in the main colour.
        if (tag.isSelected) {
            v = LayoutInflater.from(getContext()).inflate(
                    R.layout.case_item_edit_past_history_view,
                    null
            );
            TagViewHolder holder = new TagViewHolder(v);
            TextViewUtils.setText(holder.tagText, tag.value);
            // 设置布局参数
            ConstraintLayout.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(padding, padding, padding, padding);
            v.setLayoutParams(layoutParams);
            // Cancel only clears the selection and leaves the tag in the list.
            holder.cancelView.setOnClickListener(v1 -> unselectTag(tag, v1));
            // Remove deletes the entry at the index passed to createTagView from editContent.
            holder.removeIcon.setOnClickListener(v1 -> removeTag(index, tag, v1));
        } else {
            v = LayoutInflater.from(getContext()).inflate(
                    R.layout.case_item_symptom_tag,
                    null
            );
            TextView tagView = v.findViewById(R.id.tv_symptom_tag_content);
            tagView.setTextColor(getResources().getColor(R.color.common_main_color));
            tagView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            TextViewUtils.setText(tagView, tag.value);
        }
        return v;
    }

    private void removeTag(int index, CaseTag tag, View view) {
        // The value is read before the removal so that it can still be passed to onTagTextInput
        // afterwards.
        CaseTag tagActual = editContent.get(index);
        String tagContent = tagActual.value;
        editContent.remove(index);
        refreshTags();
        if (tagEditListener != null) {
            // A removal is reported as onTagSelected with the removed tag and index, followed by
            // onTagTextInput with its text.
            tagEditListener.onTagSelected(tag, index);
            tagEditListener.onTagTextInput(tagContent);
        }
    }

    @Override
    protected void setShowTagClick(CaseTag item) {
        // Tapping a suggestion only reports onTagSelected(null, 0) and onTagCommit with its value;
        // the lists are left unchanged here.
        if (this.tagEditListener != null) {
            this.tagEditListener.onTagSelected(null, 0);
            this.tagEditListener.onTagCommit(item.value);
        }
    }
}
