/*
 * Drives the physical-signs tag editor: editContent holds the chosen signs, and showContent holds
 * suggestion chips filtered against editContent, followed by a "添加体征" placeholder entry. Tags
 * arrive three ways: as typed text through IME Done or the Done button (addSymptom), from a tapped
 * search result, or in bulk through setSymptomExtract, which also shows the mid alert. Each add,
 * remove, detail save or chip tap is reported to the SymptomChangeListener. buildSymptomBean turns
 * editContent into a SymptomPartBean. Search replies carry the searchRequestId current when they
 * were sent, and only the newest one is shown.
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
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalPhysicalSignsView extends AnimationTagView<CaseTag> {

    /**
     * Receives list and tag events; it stays null until setOnSymptomChange is called, and every
     * notification checks for that.
     */
    private SymptomChangeListener changeListener;
    /** 关键字搜索结果列表 */
    private RecyclerView searchList;
    private SymptomSearchAdapter searchAdapter;
    /**
     * List handed to SymptomSearchAdapter; onSearchItemClick reads the clicked entry by position
     * and clears the list after a successful add.
     */
    private List<String> searchResults = new ArrayList<>();
    /**
     * Goes up by one each time a search starts or is cleared; a reply is applied only if the id
     * captured for it still matches.
     */
    private int searchRequestId = 0;
    /** 当前搜索的关键字 */
    private String searchKeyword;

    private static int NO_POSITION = -1;
    private static int NOT_FOUND = -2;

    private int requestCount = 0;

    public CaseClinicalPhysicalSignsView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalPhysicalSignsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalPhysicalSignsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * IME Done and the Done button both call addSymptom with the trimmed text and report the
     * keyboard as closed; losing focus hides the search list and ends editing.
     */
    private void bindInput(final EditText et, View tvDone) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done so the default handling is skipped; other actions
                // return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newTag = et.getText().toString().trim();
                    addSymptom(newTag);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, et);
                    }
                    return true;
                }
                return false;
            }
        });

        tvDone.setOnClickListener(v -> onDoneClick(et, v));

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
     * Builds the adapter over searchResults and binds it to searchList with an item click handler;
     * searchList must already be assigned from the input row.
     */
    private void initSearchList() {
        searchAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        RecyclerHelper.newInstance().bind(getContext(), searchList, searchAdapter).setOnItemClickListener((position, view) -> onSearchItemClick(position, view));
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
     * Detail is stored trimmed, but onTagDetailSaved fires only when the box is not empty, and it
     * receives the box text as typed rather than the trimmed copy kept in detail.
     */
    private void onSaveDetail(CaseTag tag, TagEditHolder holder, View v) {
        tag.detail = holder.describeEdit.getText().toString().trim();
        tag.isSelected = false;
        refreshTags();
        if (changeListener != null) {
            changeListener.onListChanged();
            if (!StringUtils.isEmpty(holder.describeEdit.getText().toString())) {
                changeListener.onTagDetailSaved(tag.value, holder.describeEdit.getText().toString());
            }
        }
    }

    /**
     * Reads the value before removing so the listener gets the removed tag's name; the mid alert
     * is hidden because the list changed.
     */
    private void onRemoveTagAt(int position, View v) {
        String tag = editContent.get(position).value;
        editContent.remove(position);
        refreshTags();
        hideMidAlert();
        onTagsUpdated();
        if (changeListener != null) {
            changeListener.onListChanged();
            changeListener.onTagRemoved(tag);
        }
    }

    private void onDoneClick(EditText et, View v) {
        String text = et.getText().toString().trim();
        addSymptom(text);
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, et);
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
     * 点击搜索条目时，将其作为标签添加
     */
    private void onSearchItemClick(int position, View v) {
        // The size check guards against a position beyond searchResults, for example after it was
        // cleared. Results are cleared and focus dropped only when addSymptom accepted the item,
        // so a duplicate leaves the list showing.
        if (searchResults.size() > position && addSymptom(searchResults.get(position))) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            editText.clearFocus();
        }
    }

    /**
     * 只处理最近一次搜索请求的结果
     *
     * @param currentId 当前查询的ID
     * @param results   搜索结果
     */
    private void onSearchResult(int currentId, List results) {
        if (searchRequestId == currentId) {
            searchAdapter.updateList(0, 12, results);
            if (searchList != null) {
                searchList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideSearch() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
        finishEditing();
    }

    /**
     * 处理重复的，在原有数据中已经存在的数据
     */
    private void removeExistingTags(List<CaseTag> datas) {
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        for (CaseTag caseTag : editContent) {
            if (caseTag != null && datas.contains(caseTag)) {
                datas.remove(caseTag);
            }
        }
    }

    /**
     * 移除已在编辑列表中存在的名称
     */
    private void removeExistingNames(List<String> datas) {
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        for (CaseTag caseTag : editContent) {
            if (caseTag != null && datas.contains(caseTag.value)) {
                datas.remove(caseTag.value);
            }
        }
    }

    private void onTagsUpdated() {
    }

    /**
     * 按输入框的关键字搜索症状
     *
     * @param searchTag 搜索关键字
     */
    private void searchSymptom(String searchTag) {
        if (TextUtils.isEmpty(searchTag)) {
            searchKeyword = null;
            searchRequestId = searchRequestId + 1;
            searchAdapter.updateList(0, 0, null);
            return;
        }

        // 和上次查询关键字相同，直接返回
        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, searchTag)) {
            return;
        }

        searchRequestId = searchRequestId + 1;
        // Copied to a final local so the callback compares against the id at send time, not the
        // field's later value.
        final int currentId = searchRequestId;
        this.searchKeyword = searchTag;
        RequestHelper.subscribe(ApiClient.getInstance().getService().searchSymptoms(this.searchKeyword, 0, 12), list -> onSearchResult(currentId, list));
    }

    /**
     * 完成编辑，隐藏输入框
     */
    private void finishEditing() {
        // Appends the placeholder chip only when hasDisease is set, then hides the input row.
        tagsCleared = false;
        if (hasDisease) {
            showContent.add(new CaseTag("添加体征", false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(View.GONE);
    }

    private void hideMidAlert() {
        if (views.midLayout.getVisibility() == View.VISIBLE) {
            views.midLayout.setVisibility(View.GONE);
        }
    }

    private void applyTags(List<CaseTag> content) {
        // Always ends showContent with the placeholder, whatever hasDisease is.
        showContent.clear();
        showContent.addAll(content);
        removeExistingTags(showContent);
        showContent.add(new CaseTag("添加体征", false));
        showAdapter.notifyDataChanged();
    }

    /**
     * 添加症状，返回true表示该标签已添加
     *
     * @param text 输入文本
     */
    public boolean addSymptom(String text) {
        // Empty text only hides the keyboard, refreshes and returns false. An exact value match
        // with any non-null editContent tag shows a toast and returns false.
        if (TextUtils.isEmpty(text)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        }

        for (CaseTag item : editContent) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.value, text)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.add_symptom_repetition_hint));
                return false;
            }
        }

        // New tags are flagged isSelfAdd and appended in chip mode. Listeners are told before the
        // field is cleared, unfocused and the keyboard hidden.
        CaseTag tag = new CaseTag();
        tag.value = text;
        tag.isSelfAdd = true;
        tag.isSelected = false;
        editContent.add(editContent.size(), tag);
        refreshTags();
        hideMidAlert();
        onTagsUpdated();
        if (changeListener != null) {
            changeListener.onListChanged();
            changeListener.onTagAdded(tag);
        }
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        return true;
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

            // position is captured when the card is built and used as the editContent index in
            // onRemoveTagAt.
            holder.removeButton.setOnClickListener(view -> onRemoveTagAt(position, view));
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagText = convertView.findViewById(R.id.tv_symptom_tag_content);
            tagText.setTextColor(getResources().getColor(R.color.common_main_color));
            tagText.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            StringBuilder sbTag = new StringBuilder();
            if (StringUtils.isEmpty(data.value) || StringUtils.isEmpty(data.detail)) {
                TextViewUtils.fillTextView(tagText, data.value);
            } else {
                sbTag.append(data.value).append("：").append(data.detail);
                // Colors everything after value with common_font_second_class; e.g. value "Rash"
                // (4 chars) and detail "mild" give "Rash：mild" with range 4 to 9.
                tagText.setText(TextSpanHelper.colorRange(getContext(), sbTag, data.value.length(), sbTag.length(), R.color.common_font_second_class));
            }
        }
        return convertView;
    }

    /**
     * Returns an empty bean when caseV2 is null, which is the only way caseV2 is used. Otherwise
     * each editContent entry becomes one SymptomsBean in the same order, with name and description
     * set only when non-empty. With no tags, symptomsX is left unset.
     */
    public CaseDetail.SymptomPartBean buildSymptomBean(WriteCaseV3 caseV2) {
        CaseDetail.SymptomPartBean partBean = new CaseDetail.SymptomPartBean();
        if (caseV2 == null) return partBean;
        if (editContent != null && editContent.size() > 0) {
            List<CaseDetail.SymptomPartBean.SymptomsBean> symptomBeans = new ArrayList<>();
            partBean.setSymptomsX(symptomBeans);
            for (CaseTag e : editContent) {
                CaseDetail.SymptomPartBean.SymptomsBean symptomsBean = new CaseDetail.SymptomPartBean.SymptomsBean();
                if (!StringUtils.isEmpty(e.value)) {
                    symptomsBean.setName(e.value);
                }
                if (!StringUtils.isEmpty(e.detail)) {
                    symptomsBean.setDescription(e.detail);
                }
                symptomBeans.add(symptomsBean);
            }
        }
        return partBean;
    }

    @Override
    protected void fillTagView(TextView textView, CaseTag data) {
        TextViewUtils.fillTextView(textView, data.value);
    }

    public void showMidAlert() {
        // The alert view is added only once; it is made visible on every call.
        if (views.midLayout.getChildCount() == 0) {
            View midAlert = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            views.midLayout.addView(midAlert);
        }
        views.midLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示输入框
     */
    @Override
    protected void onLastTagRemoved() {
        // 如果编辑视图是空了，那就加一个
        if (views.bottomLayout.getChildCount() == 0) {
            // The input row is inflated and bound only while bottomLayout is empty; editText and
            // searchList are first assigned here.
            View et_tag = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = et_tag.findViewById(R.id.et_add_tag);
            TextView tvDone = et_tag.findViewById(R.id.tv_done);

            searchList = et_tag.findViewById(R.id.rv_symptom_search);
            bindInput(editText, tvDone);
            views.bottomLayout.addView(et_tag);
        }
        // 直接请求焦点就好了
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    public void setContent(List<CaseTag> content) {
        // With an empty or null list: if hasDisease is set, the down data is only the placeholder;
        // otherwise showContent is cleared and the down data is the given list or a new empty one.
        if (ListUtils.isEmpty(content)) {// 空处理
            onTagsUpdated();
            if (hasDisease) {
                List<CaseTag> list = new ArrayList<>();
                list.add(new CaseTag("添加体征", false));
                setDownData(list);
            } else {
                showContent.clear();
                setDownData(content == null ? new ArrayList<>() : content);
            }
        } else {
            // With hasDisease set, entries already in editContent are removed from the caller's
            // list and showContent is rebuilt from it. The placeholder is then appended to that
            // same list before setDownData, so the list passed in is modified.
            if (hasDisease) {
                removeExistingTags(content);
                applyTags(content);
                content.add(new CaseTag("添加体征", false));
            }
            setDownData(content);
        }
    }

    public void setOnSymptomChange(SymptomChangeListener listener) {
        changeListener = listener;
    }

    public void setSymptomExtract(List<String> stringList) {
        // Shows the mid alert, then adds each string as CaseTag(null, str) unless editContent
        // already holds an equal tag. The alert appears even when every string is already present.
        if (ListUtils.isEmpty(stringList)) {
            return;
        }

        showMidAlert();

        for (String str : stringList) {
            CaseTag tmpTag = new CaseTag(null, str);
            if (!editContent.contains(tmpTag)) {
                editContent.add(tmpTag);
            }
        }
        refreshTags();
        onTagsUpdated();
    }

    @Override
    public void setUpData(List<CaseTag> selectedTagList) {
        super.setUpData(selectedTagList);

        onTagsUpdated();
        // onListChanged fires only when the incoming list is non-empty.
        if (changeListener != null && !ListUtils.isEmpty(selectedTagList)) {
            changeListener.onListChanged();
        }
    }

    @Override
    protected void setShowTagClick(CaseTag data) {
        hideMidAlert();
        onTagsUpdated();
        if (changeListener != null) {
            changeListener.onListChanged();
            changeListener.onTagClicked(data.value);
        }
    }

    /**
     * onListChanged comes with every add, remove, detail save, chip tap and non-empty setUpData;
     * onTagDetailSaved gets the tag value, then the detail text.
     */
    public interface SymptomChangeListener {
        void onListChanged();
        
        void onTagRemoved(String str);
        
        void onTagDetailSaved(String str, String str2);
        
        void onTagClicked(String str);
        
        void onTagAdded(CaseTag caseTag);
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
