/*
 * Shows marital-status tags for a clinical case. Chosen tags live in the inherited editContent
 * list. Suggestions in showContent are rebuilt from a supplied list, with duplicates and
 * already-chosen tags taken out. Tapping a chosen tag swaps it for an inline editor where a
 * free-text detail can be saved, the edit cancelled, or the tag removed; a saved detail is drawn
 * after a colon in a second color. When the last tag goes, a text box is inflated into the bottom
 * layout for typing a custom status. The Done button, the keyboard's Done key and closing the
 * keyboard all lead through addTag and focus loss, which hide that box again.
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
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag widget over CaseTag, where value is the label, detail the optional note and isSelected
 * chooses the inline edit layout in createTagView.
 */
public class CaseClinicalMaritalStatusView extends AnimationTagView<CaseTag> {

    /**
     * Search list inside the bottom editor; it stays null until onLastTagRemoved first inflates
     * that editor, which is why hideEditor checks it.
     */
    private RecyclerView searchRecyclerView;

    public CaseClinicalMaritalStatusView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalMaritalStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CaseClinicalMaritalStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires the typed-entry box; onLastTagRemoved calls it only when the bottom layout is still
     * empty, i.e. once per inflated editor.
     */
    private void setupEditView(EditText editText, TextView tvDone) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key does what the Done button does: add the trimmed text,
                // report the keyboard as closed and send onTagSelected(null, 0). Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = editText.getText().toString().trim();
                    addTag(value);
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
        tvDone.setOnClickListener(v -> onDoneClick(editText, v));
        // Reacts only while this box has focus. When the keyboard closes, clearing focus fires the
        // focus listener below, which hides the editor, and the typed text is dropped.
        new KeyboardUtils.KeyboardListenerBuilder().attach(this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardChanged(boolean isShow) {
                if (editText.isFocused()) {
                    if (isShow) {
                        editText.requestFocus();
                    } else {
                        editText.clearFocus();
                        editText.setText("");
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(isShow, editText);
                    }
                }
            }
        });
        // Losing focus is what hides the editor, whether it comes from addTag, from the keyboard
        // closing or from tapping a chosen tag.
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusLost(v, hasFocus));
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

    /**
     * Leaves the detail as it was and only takes the tag out of edit mode.
     */
    private void onCancelEdit(CaseTag entity, View view) {
        entity.isSelected = false;
        refreshTags();
    }

    /**
     * Stores the trimmed note as the tag's detail; an empty note makes the tag render with its
     * value alone.
     */
    private void onEditSure(CaseTag entity, MaritalEditTagHolder holder, View view) {
        entity.detail = holder.describeInput.getText().toString().trim();
        entity.isSelected = false;
        refreshTags();
    }

    /**
     * position is the index captured when this tag view was built, so it addresses editContent as
     * it stood at that refresh. Listeners then get the removed tag through onTagSelected and its
     * value through onTagTextInput.
     */
    private void onRemoveTag(int position, CaseTag entity, View view) {
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(entity, position);
            tagEditListener.onTagTextInput(entity.value);
        }
    }

    private void onDoneClick(EditText editText, View view) {
        String value = editText.getText().toString().trim();
        addTag(value);
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, editText);
        }
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    /**
     * Only loss of focus matters; gaining focus is ignored.
     */
    private void onFocusLost(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideEditor();
        }
    }

    /**
     * Hides the search results if the editor exists, then restores the idle state through
     * resetInput.
     */
    private void hideEditor() {
        if (searchRecyclerView != null)
            searchRecyclerView.setVisibility(GONE);
        resetInput();
    }

    // 去除重复；
    private void removeExisting(List<CaseTag> tags) {
        if (ListUtils.isEmpty(tags)) {
            return;
        }
        // Walks editContent and drops matching entries, found via CaseTag.equals, from the passed
        // list. Because the list being modified is not the one iterated, this is safe only while
        // tags is not editContent itself.
        for (CaseTag tag : editContent) {
            if (tag != null && tags.contains(tag)) {
                tags.remove(tag);
            }
        }
    }

    /**
     * 恢复最初的文本内容
     */
    private void resetInput() {
        // Puts the "other" placeholder back on the suggestions when hasDisease is set, then hides
        // the bottom editor.
        tagsCleared = false;
        if (hasDisease) {
            showContent.add(new CaseTag(getContext().getString(R.string.case_other_marital_status), false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    /**
     * Rebuilds suggestions in order: copy, drop duplicates, drop tags already chosen, then append
     * the placeholder last so the filters never remove it. Example: tags [A, B] with B chosen
     * leaves [A], plus the placeholder when hasDisease is set. An empty result shows the top
     * layout and the empty-state tag.
     */
    private void refreshTags(List<CaseTag> tags) {
        showContent.clear();
        showContent.addAll(tags);
        // 去除重复；
        removeDuplicates(showContent);
        //去除存在的标签
        removeExisting(showContent);
        if (hasDisease) {
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_marital_status), false));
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
    protected View createTagView(int position, CaseTag info) {
        int paddingDp = DensityUtil.dp2px(getContext(), 5.0F);
        View view;
        // A selected tag gets the editable layout filled with its value and detail, with its
        // remove, cancel and confirm buttons bound to this tag and position; any other tag gets a
        // plain label.
        if (info.isSelected) {
            // 创建编辑状态View;
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            MaritalEditTagHolder holder = new MaritalEditTagHolder(view);
            holder.describeInput.setHint("填写配偶患病情况，选填");
            TextViewUtils.setText(holder.tagView, info.value);
            TextViewUtils.setText(holder.describeInput, info.detail);
            ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(paddingDp, paddingDp, paddingDp, paddingDp);
            view.setLayoutParams(params);
            holder.cancelView.setOnClickListener(v -> onCancelEdit(info, v));
            holder.sureView.setOnClickListener(v -> onEditSure(info, holder, v));
            holder.removeIcon.setOnClickListener(v -> onRemoveTag(position, info, v));
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tvContent = view.findViewById(R.id.tv_symptom_tag_content);
            // 正常状态View;
            tvContent.setTextColor(getResources().getColor(R.color.common_main_color));
            tvContent.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(info.value);
            if (!StringUtils.isEmpty(info.detail)) {
                stringBuilder.append(":");
                stringBuilder.append(info.detail);
            }
            // Colors from the end of the value to the end of the text, i.e. the ":detail" part.
            // Example: value "Married" and detail "healthy" give "Married:healthy" with characters
            // 7 to 15 recolored; with no detail, start equals end and nothing is recolored.
            tvContent.setText(TextSpanHelper.colorRange(getContext(), stringBuilder, info.value.length(), stringBuilder.length(), R.color.common_font_main_class));
        }
        return view;
    }

    @Override
    protected void fillTagView(TextView tag, CaseTag info) {
        TextViewUtils.setText(tag, info.value);
    }

    /**
     * 居中提示
     */
    public void showMidAlert() {
        // Each call inflates and adds another alert view; views added earlier stay.
        View midView = LayoutInflater.from(getContext())
                .inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(midView);
        views.midLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The entry editor is inflated and wired only the first time. Every call then focuses it,
        // opens the keyboard, shows the bottom layout and scrolls to the box.
        if (views.bottomLayout.getChildCount() == 0) {
            View editView = LayoutInflater.from(getContext())
                    .inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = editView.findViewById(R.id.et_add_tag);
            TextView tvDone = editView.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_marital_status);
            searchRecyclerView = editView.findViewById(R.id.rv_symptom_search);
            setupEditView(editText, tvDone);
            views.bottomLayout.addView(editView);
        }
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    /**
     * 设置内容
     *
     * @param tags 标签列表
     */
    public void setContent(List<CaseTag> tags) {
        // A null or empty list becomes an empty one, so the suggestion area falls back to its
        // empty state.
        if (ListUtils.isEmpty(tags)) {
            refreshTags(new ArrayList<>());
        } else {
            refreshTags(tags);
        }
    }

    /**
     * 添加标签
     *
     * @param value 标签值
     */
    public boolean addTag(String value) {
        // Empty text only closes the keyboard and refreshes; nothing is added and false is
        // returned.
        if (TextUtils.isEmpty(value)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        }
        // Exact, case-sensitive match on value against the chosen tags. A duplicate shows a toast
        // and leaves the typed text and focus in place.
        for (CaseTag tag : editContent) {
            if (tag != null && TextUtils.equals(tag.value, value)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_marital_status_repetition_hint));
                return false;
            }
        }
        CaseTag entity = new CaseTag();
        entity.value = value;
        entity.isSelected = false;
        // Appends at the end. Clearing focus afterwards fires onFocusLost, which hides the editor.
        editContent.add(editContent.size(), entity);
        refreshTags();
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        if (tagEditListener != null) {
            // Listeners receive the newly added entity through onTagRemoved.
            tagEditListener.onTagRemoved(entity);
        }
        return true;
    }

    @Override
    protected void onTagSelected(CaseTag tag, int position) {
        // Dropping the entry box's focus first closes the typed-entry editor before the tapped tag
        // enters edit mode.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tag.isSelected = true;
        refreshTags();
    }

    @Override
    protected void setShowTagClick(CaseTag tag) {
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(tag.value);
        }
    }

    /**
     * Looks up the controls of one inflated inline edit layout.
     */
    static class MaritalEditTagHolder {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagView;
        EditText describeInput;
        TextView sureView;

        MaritalEditTagHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            cancelView = view.findViewById(R.id.tv_cancel);
            tagView = view.findViewById(R.id.tv_tag);
            describeInput = view.findViewById(R.id.et_describe);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }

}
