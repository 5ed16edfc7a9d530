/*
 * Edits a list of CaseTag entries, each a value with an optional detail, kept in the inherited
 * editContent. onLastTagRemoved inflates the text input once, binds the done action, done button,
 * keyboard and focus listeners, then focuses the input and scrolls to it. Submitted text goes to
 * addTag, which rejects a value already listed. Tapping a tag selects it so createTagView draws an
 * editable form where its detail is saved, cancelled or the tag removed. setContent fills the
 * suggestions in showContent, leaving out tags already present.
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
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalPastHistoryViewV2 extends AnimationTagView<CaseTag> {

    private SearchListAdapter<Disease> searchAdapter;
    private List<Disease> searchResults = new ArrayList<>();
    private RecyclerView searchList;

    private String lastQuery;


    public CaseClinicalPastHistoryViewV2(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalPastHistoryViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalPastHistoryViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound once per inflated input row; the text watcher's callbacks are all empty, so typing
     * starts no search.
     */
    private void bindInputEvents(EditText editText, TextView tvDone) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The trimmed text goes to addTag; the keyboard and tag listeners are notified
                // afterwards whether the tag was added, rejected as a repeat or empty.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = editText.getText().toString().trim();
                    addTag(content);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, editText);
                    }
                    if (tagEditListener != null) {
                        tagEditListener.onTagSelected(null, 0);
                    }
                    return true;
                }
                return false;
            }
        });

        tvDone.setOnClickListener(view -> onDoneClick(editText, view));

        new KeyboardUtils.KeyboardListenerBuilder()
                .attachView(this)
                .setCallback(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardStateChanged(boolean visible) {
                        // Acts only while the input is focused; on hide it drops focus, which runs
                        // onFocusChanged and hideSearch, and clears the typed text.
                        if (editText.isFocused()) {
                            if (visible) {
                                editText.requestFocus();
                            } else {
                                editText.clearFocus();
                                editText.setText("");
                            }
                            if (keyBoardListener != null) {
                                keyBoardListener.onKeyBoardChanged(visible, editText);
                            }
                        }
                    }

                });


        editText.setOnFocusChangeListener(this::onFocusChanged);

        editText.addTextChangedListener(new TextWatcher() {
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


    private void unselectTag(CaseTag tag, View view) {
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * Stores the trimmed detail text, empty included, and leaves edit mode so the refreshed chip
     * shows value and detail.
     */
    private void saveTagDetail(CaseTag tag, EditTagHolder holder, View view) {
        String detail = holder.describeEdit.getText().toString().trim();
        tag.detail = detail;
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * position is fixed when the tag view was built. After removal the listener gets the tag with
     * its old index, then its value through onTagTextInput.
     */
    private void removeTag(int position, CaseTag tag, View view) {
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(tag, position);
            tagEditListener.onTagTextInput(tag.value);
        }
    }

    /**
     * Same steps as the keyboard done action, including notifying both listeners when addTag
     * rejects the text.
     */
    private void onDoneClick(EditText editText, View view) {
        String path = editText.getText().toString().trim();
        addTag(path);
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, editText);
        }
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideSearch();
        }
    }

    /**
     * Called on focus loss; searchList is null until the input row exists.
     */
    private void hideSearch() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
        showEmptyHint();
    }

    /**
     * Drops from list each item also in editContent, as CaseTag.equals decides, changing the list
     * in place; an empty list returns at once.
     */
    private void removeExisting(List<CaseTag> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        for (CaseTag tag : editContent) {
            if (tag == null || !list.contains(tag)) {
                continue;
            }
            list.remove(tag);
        }
    }


    /**
     * Resets tagsCleared, appends the fixed hint tag only when hasDisease is set, then hides the
     * input row.
     */
    private void showEmptyHint() {
        tagsCleared = false;
        if (hasDisease) {
            showContent.add(new CaseTag("添加其他", false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(View.GONE);
    }


    /**
     * Works on showContent, which receives the entries, so removals never touch the caller's list;
     * removeDuplicates runs before tags in editContent are filtered out. The hint keeps the list
     * non-empty, so topLayout and showEmptyTag appear only without hasDisease and with nothing
     * left.
     */
    private void updateDisplay(List<CaseTag> list) {
        showContent.clear();
        showContent.addAll(list);
        removeDuplicates(showContent);
        removeExisting(showContent);
        if (hasDisease) {
            showContent.add(new CaseTag("添加其他", false));
        }
        showAdapter.notifyDataChanged();
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(View.VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createTagView(int position, CaseTag tag) {
        View convertView = null;
        int dp_5 = DensityUtil.dpToPx(getContext(), 5);
        // Selected tags get the edit layout with value, current detail and cancel, save and remove
        // controls, at full width with 5dp margins.
        if (tag.isSelected) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            EditTagHolder holder = new EditTagHolder(convertView);
            TextViewUtils.setText(holder.tagText, tag.value);
            TextViewUtils.setText(holder.describeEdit, tag.detail);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp_5, dp_5, dp_5, dp_5);
            convertView.setLayoutParams(params);
            holder.cancelView.setOnClickListener(view -> unselectTag(tag, view));
            holder.sureView.setOnClickListener(view -> saveTagDetail(tag, holder, view));
            holder.removeIcon.setOnClickListener(view -> removeTag(position, tag, view));
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView symptomTagContent = convertView.findViewById(R.id.tv_symptom_tag_content);
            symptomTagContent.setTextColor(getResources().getColor(R.color.common_main_color));
            symptomTagContent.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            // Text is value, plus a colon and detail when detail is non-empty; the color range
            // runs from the end of value to the end. For example, "Asthma" with detail "mild"
            // gives "Asthma:mild", colored from 6 to 11; with no detail start and end are both 6.
            StringBuilder builder = new StringBuilder();
            builder.append(tag.value);
            if (!StringUtils.isEmpty(tag.detail)) {
                builder.append(":").append(tag.detail);
            }
            symptomTagContent.setText(TextSpanHelper.colorRange(getContext(), builder, tag.value.length()
                    , builder.length(), R.color.common_font_main_class));
        }
        return convertView;
    }

    @Override
    protected void fillTagView(TextView textView, CaseTag item) {
        TextViewUtils.setText(textView, item.value);
    }


    /**
     * Each call inflates and adds one more alert view to midLayout.
     */
    public void showMidAlert() {
        View midAlertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(midAlertView);
        views.midLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onLastTagRemoved() {
        // The row is inflated only while bottomLayout is empty, so listeners are bound once; every
        // call then focuses the input, shows the keyboard, reveals the row and scrolls to the
        // input.
        if (views.bottomLayout.getChildCount() == 0) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = convertView.findViewById(R.id.et_add_tag);
            TextView tvDone = convertView.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_past_history);
            searchList = convertView.findViewById(R.id.rv_symptom_search);
            bindInputEvents(editText, tvDone);
            views.bottomLayout.addView(convertView);
        }

        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText, getContext());
        views.bottomLayout.setVisibility(View.VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> list) {
        // Null or empty input becomes an empty list, so updateDisplay still clears showContent and
        // applies the hint rule.
        if (ListUtils.isEmpty(list)) {
            updateDisplay(new ArrayList<>());
        } else {
            updateDisplay(list);
        }

    }

    /**
     * Repeats are matched on value only, skipping null entries, with a toast and false. Empty text
     * returns false after hiding the keyboard and refreshing. A new tag is appended unselected,
     * the input cleared, unfocused and the keyboard hidden before the listener's onTagRemoved
     * receives it.
     */
    public boolean addTag(String path) {
        if (TextUtils.isEmpty(path)) {
            KeyboardUtils.hideSoftInput(editText, getContext());
            refreshTags();
            return false;
        }

        for (CaseTag mtag : editContent) {
            if (mtag == null || !TextUtils.equals(mtag.value, path)) {
                continue;
            }
            ToastUtils.show(getContext().getString(R.string.case_repeat_product_name));
            return false;
        }

        CaseTag tag = new CaseTag();
        tag.value = path;
        tag.isSelected = false;
        editContent.add(editContent.size(), tag);
        refreshTags();
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText, getContext());
        if (tagEditListener != null) {
            tagEditListener.onTagRemoved(tag);
        }
        return true;
    }


    @Override
    protected void onTagSelected(CaseTag currentTag, int position) {
        // editText is null until onLastTagRemoved has built the input.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        // Marks the tapped tag selected; on refresh createTagView swaps it to the editable form.
        currentTag.isSelected = true;
        refreshTags();
    }


    /**
     * Tapping a suggestion does not add it here; the listener's selection is cleared with null and
     * 0, then the value goes to onTagCommit.
     */
    @Override
    protected void setShowTagClick(CaseTag tag) {
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(tag.value);
        }
    }


    /**
     * Looks up the remove icon, cancel and save buttons, tag text and detail field once in the
     * edit-style tag layout.
     */
    static class EditTagHolder {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagText;
        EditText describeEdit;
        TextView sureView;

        EditTagHolder(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            cancelView = itemView.findViewById(R.id.tv_cancel);
            tagText = itemView.findViewById(R.id.tv_tag);
            describeEdit = itemView.findViewById(R.id.et_describe);
            sureView = itemView.findViewById(R.id.tv_sure);
        }
    }
}
