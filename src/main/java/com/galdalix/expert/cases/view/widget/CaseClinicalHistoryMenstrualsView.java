/*
 * Edits a patient's menstrual-history tags: chosen tags live in editContent and are drawn as
 * chips, and candidate tags live in showContent, where a tap commits them. setContent sends
 * candidates through applyTags, which drops duplicates and already chosen values and may append an
 * 'other' entry. When the base view reports that the last tag was removed, an input row is built
 * once and focused. Typing a value and pressing Done or the done button goes through addCustomTag.
 * Losing focus, including when the keyboard hides, collapses the row through hideInput and
 * addOtherTag. Selection state is each CaseTag.isSelected; after a change refreshTags is called,
 * and createTagView picks each chip's layout from that flag.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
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
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalHistoryMenstrualsView extends AnimationTagView<CaseTag> {

    /**
     * Holds the three child views of the selected-tag layout so createTagView can wire their
     * cancel and remove clicks.
     */
    static class EditTagViewHolder {
        ImageView removeIcon;
        TextView cancelText;
        TextView tagText;

        EditTagViewHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            cancelText = view.findViewById(R.id.tv_cancel);
            tagText = view.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Result list inside the input row; it is null until onLastTagRemoved first inflates that row,
     * hence the null check in hideInput.
     */
    private RecyclerView searchRecyclerView;

    public CaseClinicalHistoryMenstrualsView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalHistoryMenstrualsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalHistoryMenstrualsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置输入框监听事件
     */
    private void setupInputListeners(EditText input, TextView doneView) {
        // Keyboard Done runs the same steps as submitInput: trim, try addCustomTag, then report
        // the keyboard closed and a null selection at index 0, whether or not the tag was added.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final String content = input.getText().toString().trim();
                    addCustomTag(content);
                    if (null != keyBoardListener) {
                        keyBoardListener.onKeyBoardChanged(false, input);
                    }
                    if (null != tagEditListener) {
                        tagEditListener.onTagSelected(null, 0);
                    }
                    // Returning true consumes Done so the editor's default action does not also
                    // run.
                    return true;
                }
                return false;
            }
        });
        doneView.setOnClickListener(v -> submitInput(input, v));
        new KeyboardUtils.KeyboardListenerBuilder().bindView(this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean shown) {
                // Keyboard changes are acted on only while this input holds focus, so other fields
                // in the window leave it alone.
                if (input.isFocused()) {
                    if (shown) {
                        input.requestFocus();
                    } else {
                        // Clearing focus before emptying the text fires onInputFocusChanged, which
                        // collapses the row through hideInput.
                        input.clearFocus();
                        input.setText("");
                    }
                    if (null != keyBoardListener) {
                        keyBoardListener.onKeyBoardChanged(shown, input);
                    }
                }
            }
        });
        // Focus loss, whether it comes from the keyboard callback, a tag tap or addCustomTag, is
        // the one path that hides the input row.
        input.setOnFocusChangeListener(this::onInputFocusChanged);
    }

    /**
     * 取消选中
     */
    private void deselectTag(CaseTag tagData, View v) {
        // Only the flag changes; refreshTags then lets createTagView draw this tag as a plain chip
        // again.
        tagData.isSelected = false;
        refreshTags();
    }

    /**
     * 删除标签
     */
    private void removeTag(int index, CaseTag tagData, View v) {
        // The value is read before removal so it can still be passed to onTagTextInput after the
        // list shrinks.
        String text = editContent.get(index).value;
        editContent.remove(index);
        refreshTags();
        if (null != tagEditListener) {
            // index is the position captured when this chip's view was built in createTagView.
            tagEditListener.onTagSelected(tagData, index);
            tagEditListener.onTagTextInput(text);
        }
    }

    /**
     * 提交输入框内容
     */
    private void submitInput(EditText input, View view) {
        final String content = input.getText().toString().trim();
        addCustomTag(content);
        if (null != keyBoardListener) {
            keyBoardListener.onKeyBoardChanged(false, input);
        }
        if (null != tagEditListener) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    /**
     * 焦点变化
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideInput();
        }
    }

    /**
     * 隐藏输入视图
     */
    private void hideInput() {
        if (null != searchRecyclerView) {
            searchRecyclerView.setVisibility(View.GONE);
        }
        addOtherTag();
    }

    /**
     * 移除与展示列表包含相同的值
     */
    private void removeExistingTags(List<CaseTag> searchList) {
        // Matching uses CaseTag.equals through contains and remove; null entries in editContent
        // are skipped.
        if (!ListUtils.isEmpty(searchList)) {
            for (CaseTag showTag : editContent) {
                // Removes from searchList while iterating editContent, a different list, so the
                // loop itself is not disturbed.
                if (null != showTag && searchList.contains(showTag)) {
                    searchList.remove(showTag);
                }
            }
        }
    }

    /**
     * 添加其他标签
     */
    private void addOtherTag() {
        tagsCleared = false;
        // The 'other' entry is appended only when hasDisease is set, one entry per call; the input
        // row is hidden either way.
        if (hasDisease) {
            // 添加 '其他' 选项到标签列表
            showContent.add(new CaseTag(getContext().getString(R.string.case_other_history_menstruals), false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 设置内容
     */
    private void applyTags(List<CaseTag> targetList) {
        // Order matters: copy, drop duplicates, drop values already chosen, then append 'other',
        // so the appended entry is never filtered. Example: targets [A, A, B] with B in
        // editContent gives [A], or [A, other] when hasDisease is true.
        showContent.clear();
        showContent.addAll(targetList);
        removeDuplicates(showContent);
        removeExistingTags(showContent);
        if (hasDisease) {
            // 添加 '其他' 选项到标签列表
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_history_menstruals), false));
        }
        showAdapter.notifyDataChanged();
        // The top layout and empty tag appear only when no candidate is left, which cannot happen
        // while hasDisease is true.
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(View.VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fillTagView(TextView textView, CaseTag tagData) {
        TextViewUtils.setText(textView, tagData.value);
    }

    /**
     * 添加提示视图
     */
    public void showAlertView() {
        // Each call inflates and adds a new alert view, so repeated calls stack them in midLayout.
        View tagContainer = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(tagContainer);
        views.midLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The input row is built only once; later calls reuse editText and just refocus it, show
        // the keyboard and scroll to it.
        if (views.bottomLayout.getChildCount() == 0) {
            View editLayout = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = editLayout.findViewById(R.id.et_add_tag);
            TextView doneText = editLayout.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_history_menstruals);
            searchRecyclerView = editLayout.findViewById(R.id.rv_symptom_search);
            setupInputListeners(editText, doneText);
            views.bottomLayout.addView(editLayout);
        }
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText, getContext());
        views.bottomLayout.setVisibility(View.VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> tags) {
        // Null or empty input becomes an empty list, so applyTags shows only 'other' or the empty
        // state.
        if (ListUtils.isEmpty(tags)) {
            tags = new ArrayList<>();
        }
        applyTags(tags);
    }

    public boolean addCustomTag(String content) {
        // Empty text (callers pass it trimmed) adds nothing: the keyboard is hidden, tags are
        // redrawn and false is returned.
        if (TextUtils.isEmpty(content)) {
            KeyboardUtils.hideSoftInput(editText, getContext());
            refreshTags();
            return false;
        }
        // The duplicate check compares values exactly against editContent only, not the
        // candidates; a match shows a toast and leaves the text and keyboard as they are.
        for (CaseTag tag : editContent) {
            if (null != tag && TextUtils.equals(tag.value, content)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_history_menstruals_repetition_hint));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = content;
        tag.isSelected = false;
        // editText is dereferenced below, so it has to be set before a new non-empty value reaches
        // this point.
        editContent.add(editContent.size(), tag);
        refreshTags();
        editText.setText("");
        // Clearing focus fires onInputFocusChanged, so a successful add also collapses the input
        // row.
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText, getContext());
        if (null != tagEditListener) {
            tagEditListener.onTagRemoved(tag);
        }
        return true;
    }

    @Override
    protected void setShowTagClick(CaseTag tagData) {
        if (null != tagEditListener) {
            // A candidate tap first reports a null selection at index 0 and then hands the tag's
            // value to onTagCommit; nothing changes locally.
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(tagData.value);
        }
    }

    @Override
    protected void onTagSelected(CaseTag tagData, int position) {
        // 清除文本输入框焦点
        if (null != editText && editText.hasFocus()) {
            editText.clearFocus();
        }
        tagData.isSelected = true;
        refreshTags();
    }

    @Override
    protected View createTagView(int position, CaseTag tagData) {
        View rootView;
        // 5 dp converted to pixels for the screen density, e.g. 10 px at density 2.0.
        final int margin = DensityUtil.dp2px(getContext(), 5f);
        // Selected tags get the full-width editable layout with cancel (deselectTag) and remove
        // (removeTag) actions; unselected tags get a plain chip in the main color.
        if (tagData.isSelected) {
            // 选中状态：可编辑标签视图
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_past_history_view, null);
            EditTagViewHolder viewHolder = new EditTagViewHolder(rootView);
            final ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            rootView.setLayoutParams(layoutParams);
            TextViewUtils.setText(viewHolder.tagText, tagData.value);
            viewHolder.cancelText.setOnClickListener(v -> deselectTag(tagData, v));
            viewHolder.removeIcon.setOnClickListener(v -> removeTag(position, tagData, v));
        } else {
            // 未选中状态：普通标签视图
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagText = rootView.findViewById(R.id.tv_symptom_tag_content);
            tagText.setTextColor(getResources().getColor(R.color.common_main_color));
            tagText.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            TextViewUtils.setText(tagText, tagData.value);
        }
        return rootView;
    }
}
