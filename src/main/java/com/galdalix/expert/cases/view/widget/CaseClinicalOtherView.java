/*
 * A symptom tag editor built on AnimationTagView. It keeps chosen symptoms in editContent and a
 * candidate list in showContent that ends in an "添加其他" entry. Typed symptoms go through an input
 * panel, created the first time onLastTagRemoved runs, whose text drives a searchSymptoms query;
 * each response carries a sequence number, and only the newest response is applied. The Done key,
 * the done button and a picked search result all go through addCustomTag, which rejects empty and
 * repeated values, appends the new tag, clears the input and notifies the SymptomChangeListener.
 * When the input loses focus, the list and panel are hidden, and hideInput re-adds the entry when
 * hasDisease is set. applySymptoms turns editContent into the symptom part of a WriteCaseV3.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalOtherView extends AnimationTagView<CaseTag> {

    private RecyclerView searchRecyclerView;
    private SymptomSearchAdapter searchAdapter;
    /**
     * Given to the search adapter and read by position in onSearchItemClick.
     */
    private List<String> searchResults = new ArrayList<>();
    /**
     * The last keyword sent; an identical keyword typed again is not requested a second time.
     */
    private String searchKeyword;
    /**
     * Incremented for every request and for every clear. Each response carries the value captured
     * when it was sent, and onSearchResult compares the two.
     */
    private int requestSeq = 0;
    private int pendingCount = 0;
    private SymptomChangeListener symptomChangeListener;

    public CaseClinicalOtherView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalOtherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalOtherView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindInputListeners(EditText input, TextView doneView) {
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Trimming makes " 头痛 " equal to "头痛" in the duplicate check. Whitespace-only
                    // input becomes empty and is rejected by addCustomTag.
                    String value = input.getText().toString().trim();
                    addCustomTag(value);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false,input);
                    }
                    return true;
                }
                return false;
            }
        });
        // The done button does the same as the Done key, and additionally calls
        // tagEditListener.onTagSelected with a null tag and position 0.
        doneView.setOnClickListener(v -> onAddClick(input, v));
        input.setOnFocusChangeListener(this::onInputFocusChanged);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches. search itself skips a repeated keyword and resets state
                // when the text is empty.
                search(s.toString().trim());
            }
        });
    }

    private void initSearchList() {
        searchAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance()
                .init(getContext(), searchRecyclerView, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);
    }

    /**
     * Only clears the selection flag. The tag stays in editContent, and refreshTags redraws it
     * through the unselected chip branch of createTagView.
     */
    private void onSelectedTagCancel(CaseTag tag, View v) {
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * The text is read before removal because remove shifts later entries down. position is the
     * one captured when createTagView built this row. The listener receives the removed tag with
     * its old position, then its text.
     */
    private void onTagRemove(int position, CaseTag tag, View v) {
        String value = editContent.get(position).value;
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(tag, position);
            tagEditListener.onTagTextInput(value);
        }
    }

    private void onAddClick(EditText input, View v) {
        addCustomTag(input.getText().toString().trim());
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false,input);
        }
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchList();
        }
    }

    private void onSearchItemClick(int position, View view) {
        // Ignores a click whose position lies past the current results, for example after the list
        // has been cleared.
        if (searchResults.size() > position) {
            String selected = searchResults.get(position);
            boolean added = addCustomTag(selected);
            if (added) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                editText.clearFocus();
            }
        }
    }

    private void onSearchResult(int searchSeq, List<String> result) {
        // 异步结果错序问题判断
        if (requestSeq == searchSeq) {
            // Example: typing "头" sends seq 1 and "头痛" sends seq 2. If the seq 1 response arrives
            // last, requestSeq is already 2, so that response is dropped.
            searchAdapter.updateList(0, 12, result);
            // The recycler exists only after onLastTagRemoved has inflated the input panel.
            if (searchRecyclerView != null) {
                searchRecyclerView.setVisibility(VISIBLE);
            }
        }
    }

    private void hideSearchList() {
        // Reached when the input loses focus; it also closes the input panel through hideInput.
        if (searchRecyclerView != null) {
            searchRecyclerView.setVisibility(GONE);
        }
        hideInput();
    }

    /**
     * Removes from source each candidate equal, by CaseTag.equals, to an already chosen tag.
     * List.remove(Object) removes only the first match, so a candidate listed twice keeps its
     * later copy.
     */
    private void removeExistingTags(List<CaseTag> source) {
        if (ListUtils.isEmpty(source)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && source.contains(tag)) {
                source.remove(tag);
            }
        }
    }

    private void removeExistingValues(List<String> source) {
        if (ListUtils.isEmpty(source)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && source.contains(tag.value)) {
                source.remove(tag.value);
            }
        }
    }

    private void onStateReset() {
    }

    private void search(String keyword) {
        // Clearing bumps requestSeq so that any response still in flight is discarded, and empties
        // the results.
        if (TextUtils.isEmpty(keyword)) {
            searchKeyword = null;
            requestSeq++;
            searchAdapter.updateList(0, 0, null);
        } else {
            if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, keyword)) {
                return;
            }
            // The pre-increment gives this request the new sequence number, and the lambda
            // captures it. The query asks for page 0 with 12 items.
            final int searchSeq = ++requestSeq;
            this.searchKeyword = keyword;
            RequestHelper.subscribe(ApiClient.getInstance().getApi().searchSymptoms(searchKeyword, 0, 12),
                    result -> onSearchResult(searchSeq, result));
        }
    }

    private void hideInput() {
        tagsCleared = false;
        // The entry is put back only when hasDisease is set, the same condition setContent uses to
        // include it.
        if (hasDisease) {
            showContent.add(new CaseTag("添加其他", false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    private void hideMidAlert() {
        if (views.midLayout.getVisibility() == VISIBLE) {
            views.midLayout.setVisibility(GONE);
        }
    }

    /**
     * Chosen tags are filtered out before the entry is appended, so the entry is always last and
     * is never removed by the filter.
     */
    private void replaceTags(List<CaseTag> tags) {
        showContent.clear();
        showContent.addAll(tags);
        removeExistingTags(showContent);
        showContent.add(new CaseTag("添加其他", false));
        showAdapter.notifyDataChanged();
    }

    public boolean addCustomTag(String value) {
        // Empty input adds nothing; it only hides the keyboard and redraws.
        if (TextUtils.isEmpty(value)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        }
        // Duplicates are matched on value text alone, so "头痛" is refused whatever its detail or
        // flags.
        for (CaseTag tag : editContent) {
            if (tag != null && TextUtils.equals(tag.value, value)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_other_repetition_hint));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = value;
        tag.isSelfAdd = true;
        tag.isSelected = false;
        // Self-added tags are appended at the end, unselected, so they render as plain chips.
        editContent.add(editContent.size(), tag);
        refreshTags();
        hideMidAlert();
        onStateReset();
        // onSymptomsChanged is always sent before onSymptomAdded.
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomsChanged();
            symptomChangeListener.onSymptomAdded(tag);
        }
        // Clearing the text triggers afterTextChanged, so search("") bumps requestSeq and empties
        // the results. clearFocus then runs onInputFocusChanged, which hides the list and the
        // panel.
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        return true;
    }

    @Override
    protected void onTagSelected(CaseTag tag, int position) {
        // Dropping focus also closes the input panel before the tag is marked selected.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tag.isSelected = true;
        refreshTags();
    }

    @Override
    protected View createTagView(int position, CaseTag tag) {
        int margin = DensityUtil.dp2px(getContext(), 5.0F);
        View view;
        // A selected tag becomes a full-width row (MATCH_PARENT by WRAP_CONTENT) with 5dp margins
        // and cancel and remove controls; an unselected tag becomes a chip.
        if (tag.isSelected) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_past_history_view, null);
            SymptomViewHolder holder = new SymptomViewHolder(view);
            TextViewUtils.setText(holder.tagText, tag.value);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-1, -2);
            lp.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(lp);
            holder.cancelText.setOnClickListener(v -> onSelectedTagCancel(tag, v));
            holder.removeIcon.setOnClickListener(v -> onTagRemove(position, tag, v));
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = view.findViewById(R.id.tv_symptom_tag_content);
            tagView.setTextColor(getResources().getColor(R.color.common_main_color));
            tagView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isEmpty(tag.value) || StringUtils.isEmpty(tag.detail)) {
                TextViewUtils.setText(tagView, tag.value);
            } else {
                builder.append(tag.value);
                builder.append("：");
                builder.append(tag.detail);
                tagView.setText(TextSpanHelper.colorRange(getContext(), builder, tag.value.length(), builder.length(), R.color.common_font_second_class));
            }
        }
        return view;
    }

    @Override
    protected void fillTagView(TextView tagView, CaseTag tag) {
        TextViewUtils.setText(tagView, tag.value);
    }

    @Override
    protected void onLastTagRemoved() {
        // 初始化输入框和候选列表
        if (views.bottomLayout.getChildCount() == 0) {
            View addCustomTagView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = addCustomTagView.findViewById(R.id.et_add_tag);
            TextView doneView = addCustomTagView.findViewById(R.id.tv_done);
            searchRecyclerView = addCustomTagView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(editText, doneView);
            initSearchList();
            views.bottomLayout.addView(addCustomTagView);
        }
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    @Override
    protected void setShowTagClick(CaseTag value) {
        hideMidAlert();
        onStateReset();
        // Notifies with the tag's value text, after the general change callback.
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomsChanged();
            symptomChangeListener.onSymptomClicked(value.value);
        }
    }

    public WriteCaseV3 applySymptoms(WriteCaseV3 note) {
        // A null note is replaced by a new one. If editContent is empty, the note is returned
        // without a symptom part being set.
        if (note == null) {
            note = new WriteCaseV3();
        }
        if (editContent != null && editContent.size() > 0) {
            CaseDetail.SymptomPartBean symptom = new CaseDetail.SymptomPartBean();
            List<CaseDetail.SymptomPartBean.SymptomsBean> symptoms = new ArrayList<>();
            symptom.setSymptomsX(symptoms);
            for (CaseTag tag : editContent) {
                CaseDetail.SymptomPartBean.SymptomsBean newSymptom = new CaseDetail.SymptomPartBean.SymptomsBean();
                // Every tag yields a SymptomsBean, even one with an empty value; empty fields are
                // left unset.
                if (!StringUtils.isEmpty(tag.value)) {
                    newSymptom.setName(tag.value);
                }
                if (!StringUtils.isEmpty(tag.detail)) {
                    newSymptom.setDescription(tag.detail);
                }

                symptoms.add(newSymptom);
            }

            note.setSymptomPart(symptom);
        }
        return note;
    }

    /**
     * @param symptoms 提取出的症状列表
     */
    public void setSymptomExtract(List<String> symptoms) {
        // A null or empty list does nothing, and the middle alert is not shown.
        if (!ListUtils.isEmpty(symptoms)) {
            showMidAlert();
            for (String symptom : symptoms) {
                CaseTag symptomBean = new CaseTag(null, symptom);
                // 已包含的症状不重复添加
                if (!editContent.contains(symptomBean)) {
                    editContent.add(symptomBean);
                }
            }
            refreshTags();
            onStateReset();
        }
    }

    public void setContent(List<CaseTag> downData) {
        // With no data and hasDisease set, the down data is only the "添加其他" entry. Otherwise
        // showContent is cleared and an empty list is passed on, with a new list in place of null.
        if (ListUtils.isEmpty(downData)) {
            onStateReset();
            if (hasDisease) {
                List<CaseTag> list = new ArrayList<>();
                list.add(new CaseTag("添加其他", false));
                setDownData(list);
            } else {
                showContent.clear();
                setDownData(downData == null ? new ArrayList<>() : downData);
            }
        } else {
            if (hasDisease) {
                // Chosen tags are filtered from the caller's list, and replaceTags copies it into
                // showContent with the entry. The entry is then appended to downData itself before
                // it is passed on.
                removeExistingTags(downData);
                replaceTags(downData);
                downData.add(new CaseTag("添加其他", false));
            }
            setDownData(downData);
        }
    }

    @Override
    public void setUpData(List<CaseTag> upData) {
        super.setUpData(upData);
        onStateReset();
        // Listeners are told of a change only when the new data is non-empty.
        if (symptomChangeListener != null && !ListUtils.isEmpty(upData)) {
            symptomChangeListener.onSymptomsChanged();
        }
    }

    /**
     * 中间提示文字提示
     */
    public void showMidAlert() {
        // The alert view is inflated once; it is made visible on every call.
        if (views.midLayout.getChildCount() == 0) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            views.midLayout.addView(itemView);
        }
        views.midLayout.setVisibility(VISIBLE);
    }

    public void setOnSymptomChange(SymptomChangeListener listener) {
        symptomChangeListener = listener;
    }

    /**
     * In this class, onSymptomsChanged is sent before onSymptomAdded or onSymptomClicked.
     */
    public interface SymptomChangeListener {
        void onSymptomsChanged();

        void onSymptomRemoved(String symptom);

        void onSymptomEdited(String oldSymptom, String newSymptom);

        void onSymptomClicked(String symptom);

        void onSymptomAdded(CaseTag symptom);
    }

    /**
     * Binds the remove icon, cancel text and tag text of the selected-row layout inflated in
     * createTagView.
     */
    static class SymptomViewHolder {
        ImageView removeIcon;
        TextView cancelText;
        TextView tagText;

        SymptomViewHolder(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            cancelText = itemView.findViewById(R.id.tv_cancel);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }
}
