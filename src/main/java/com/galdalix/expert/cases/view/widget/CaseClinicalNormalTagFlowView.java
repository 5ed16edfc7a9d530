/*
 * Shows past-disease tags for a clinical case, splitting chosen tags from suggestions as the
 * marital-status widget does, using CaseClinicalNormalTag's name, remark, selected and upOrDown.
 * Chosen tags sit in editContent, which getData exposes and setPastMedicalHistoryBean appends to.
 * Suggestions are rebuilt from a supplied list minus the chosen tags. Tapping a chosen tag opens
 * an inline editor for its remark; confirming a remark or tapping a suggestion sets upOrDown to 1.
 * After the last tag goes, a text box is built for typing a custom disease, which is stored with
 * customType.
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

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseClinicalNormalTag;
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

public class CaseClinicalNormalTagFlowView extends AnimationTagView<CaseClinicalNormalTag> {
    /**
     * Type given to the "other" placeholder that is appended to the suggestions.
     */
    private final int normalType = 0;
    /**
     * Type given to diseases typed into the entry box through addTag.
     */
    private final int customType = 1;

    public CaseClinicalNormalTagFlowView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalNormalTagFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalNormalTagFlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is no Done button or search list here; only the keyboard's Done key submits. Focus
     * loss hides the editor, as in the marital-status widget.
     */
    private void setupEditView(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Adds the trimmed text and reports the keyboard closed; returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = editText.getText().toString().trim();
                    addTag(value);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, editText);
                    }
                    return true;
                }
                return false;
            }
        });
        // Acts only while the box has focus. When the keyboard closes, clearing focus fires
        // onFocusLost, which hides the editor, and the typed text is dropped.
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
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusLost(v, hasFocus));
    }

    private void onCancelEdit(CaseClinicalNormalTag entity, View view) {
        entity.selected = false;
        refreshTags();
    }

    /**
     * Saves the trimmed remark, then sets upOrDown to 1, as a suggestion tap also does, before
     * leaving edit mode.
     */
    private void onEditSure(CaseClinicalNormalTag entity, NormalEditTagHolder holder, View view) {
        entity.remark = holder.describeInput.getText().toString().trim();
        entity.selected = false;
        entity.upOrDown = 1;
        refreshTags();
    }

    /**
     * position was captured when the view was built and indexes editContent directly; listeners
     * then get the removed tag and its name.
     */
    private void onRemoveTag(int position, CaseClinicalNormalTag entity, View view) {
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(entity, position);
            tagEditListener.onTagTextInput(entity.name);
        }
    }

    private void onFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideEditor();
        }
    }

    /**
     * Only resets the input, since this widget has no search list to hide.
     */
    private void hideEditor() {
        resetInput();
    }

    // 去除已添加标签；
    private void removeExisting(List<CaseClinicalNormalTag> tags) {
        // Matching uses CaseClinicalNormalTag.equals; the list passed in is changed in place,
        // while editContent is only read.
        if (ListUtils.isEmpty(tags)) {
            return;
        }
        for (CaseClinicalNormalTag tag : editContent) {
            if (tag != null && tags.contains(tag)) {
                tags.remove(tag);
            }
        }
    }

    /**
     * 恢复最初的文本内容
     */
    private void resetInput() {
        // Re-adds the placeholder suggestion when hasDisease is set, then hides the entry box.
        tagsCleared = false;
        if (hasDisease) {
            showContent.add(new CaseClinicalNormalTag(getContext().getString(R.string.case_other_past_disease_hint), false, normalType));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    /**
     * No duplicate pass runs here. The steps are: copy the list, drop chosen tags, append the
     * placeholder, notify the adapter, then show the empty state if nothing remains.
     */
    private void refreshTags(List<CaseClinicalNormalTag> tags) {
        showContent.clear();
        showContent.addAll(tags);
        //去除已存在的标签；
        removeExisting(showContent);
        if (hasDisease) {
            showContent.add(new CaseClinicalNormalTag(getResources().getString(R.string.case_other_past_disease_hint), false, normalType));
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
    protected void fillTagView(TextView tag, CaseClinicalNormalTag info) {
        TextViewUtils.setText(tag, info.name);
    }

    /**
     * 居中提示
     */
    public void showMidAlert() {
        View midView = LayoutInflater.from(getContext())
                .inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(midView);
        views.midLayout.setVisibility(VISIBLE);
    }

    /**
     * Returns the live chosen list rather than a copy, so changes made by the caller change this
     * view's data.
     */
    public List<CaseClinicalNormalTag> getData() {
        return editContent;
    }

    /**
     * Appends rather than replaces, and skips the duplicate-name check that addTag makes. After
     * refreshing, it collapses the view when expansion is supported.
     */
    public void setPastMedicalHistoryBean(List<CaseClinicalNormalTag> selectionVOS) {
        editContent.addAll(selectionVOS);
        refreshTags();
        if (supportExpand) {
            setIsExpend(false);
        }
    }

    public boolean addTag(String value) {
        // Empty text gets a toast and an exact name match gets the duplicate toast; both return
        // false and leave the entry box as it is.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.health_record_please_input_content));
            return false;
        }
        for (CaseClinicalNormalTag tag : editContent) {
            if (tag != null && TextUtils.equals(tag.name, value)) {
                ToastUtils.show(getContext().getString(R.string.case_repeat_disease_toast));
                return false;
            }
        }
        // Appends a customType tag, refreshes, clears the box and drops focus, which hides the
        // editor through onFocusLost, then reports the new tag through onTagRemoved.
        CaseClinicalNormalTag entity = new CaseClinicalNormalTag(value, false, customType);
        editContent.add(editContent.size(), entity);
        refreshTags();
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        if (tagEditListener != null) {
            tagEditListener.onTagRemoved(entity);
        }
        return true;
    }

    @Override
    protected void onLastTagRemoved() {
        // Builds and wires the entry box only the first time; later calls just refocus it, open
        // the keyboard and show the bottom layout.
        if (views.bottomLayout.getChildCount() == 0) {
            View editView = LayoutInflater.from(getContext())
                    .inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = editView.findViewById(R.id.et_add_tag);
            editText.setHint(R.string.case_input_past_history);
            setupEditView(editText);
            views.bottomLayout.addView(editView);
        }
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onTagSelected(CaseClinicalNormalTag tag, int position) {
        // Dropping the entry box's focus first closes the typed-entry editor before the tapped tag
        // switches into edit mode.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tag.selected = true;
        refreshTags();
    }

    /**
     * 设置内容
     *
     * @param tags 描述
     */
    public void setContent(List<CaseClinicalNormalTag> tags) {
        if (ListUtils.isEmpty(tags)) {
            refreshTags(new ArrayList<>());
        } else {
            // Filters the caller's list in place; refreshTags then copies it and filters the copy
            // again.
            removeExisting(tags);
            refreshTags(tags);
        }
    }

    @Override
    protected View createTagView(int position, CaseClinicalNormalTag info) {
        int paddingDp = DensityUtil.dp2px(getContext(), 5.0F);
        View view;
        // A selected tag gets the inline edit layout bound to this position. Any other tag shows
        // "name:remark" with the remark part recolored. Example: name "Asthma" and remark "mild"
        // give "Asthma:mild" with characters 6 to 11 recolored; an empty remark recolors nothing.
        if (info.selected) {
            // 创建编辑状态View;
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            NormalEditTagHolder holder = new NormalEditTagHolder(view);
            TextViewUtils.setText(holder.tagView, info.name);
            TextViewUtils.setText(holder.describeInput, info.remark);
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
            stringBuilder.append(info.name);
            if (!StringUtils.isEmpty(info.remark)) {
                stringBuilder.append(":");
                stringBuilder.append(info.remark);
            }
            tvContent.setText(TextSpanHelper.colorRange(getContext(), stringBuilder, info.name.length(), stringBuilder.length(), R.color.common_font_main_class));
        }
        return view;
    }

    @Override
    protected void setShowTagClick(CaseClinicalNormalTag tag) {
        // Marks the tapped suggestion with upOrDown 1, then sends onTagSelected(null, 0) and
        // onTagCommit with its name; editContent itself is not changed here.
        tag.upOrDown = 1;
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(tag.name);
        }
    }

    /**
     * Looks up the controls of one inflated inline edit layout.
     */
    static class NormalEditTagHolder {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagView;
        EditText describeInput;
        TextView sureView;

        NormalEditTagHolder(View view) {
            removeIcon = view.findViewById(R.id.iv_remove);
            cancelView = view.findViewById(R.id.tv_cancel);
            tagView = view.findViewById(R.id.tv_tag);
            describeInput = view.findViewById(R.id.et_describe);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }

}
