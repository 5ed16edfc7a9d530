/*
 * Edits a case's clinical symptom tags on top of the inherited tag view, offering suggested tags,
 * free-text entry with live search, and detail text for each tag. Chosen tags live in the
 * inherited editContent list. Suggestions live in showContent, which setTagList fills minus
 * anything already chosen and always ends with an other-symptom tag. onLastTagRemoved inflates the
 * text input and search list lazily, so methods that touch inputEditText, symptomSearchView or
 * searchAdapter depend on it having run. Adds, removes and detail edits are reported to the
 * SymptomChangeListener, with onSymptomsUpdated called before the more specific callback.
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalSymptomView extends AnimationTagView<CaseTag> {

    private static int INDEX_NONE = -1;
    private static int INDEX_INVALID = -2;
    private EditText inputEditText;
    private RecyclerView symptomSearchView;
    private SymptomSearchAdapter searchAdapter;
    /**
     * Last query actually sent. A repeat of the same non-empty text skips the request, and
     * clearing the input resets it to null.
     */
    private String lastQuery;
    private List<String> searchResults = new ArrayList<>();
    /**
     * Request counter bumped by each search and each clearing; onSearchResult applies a reply only
     * when its captured number still matches, so stale replies are dropped.
     */
    private int searchSeq = 0;


    /**
     * Optional; every place that notifies it checks for null first.
     */
    private SymptomChangeListener changeListener;
    /**
     * Stored by setData and sent by loadSymptomTags, so setData must run first for the request to
     * carry the case.
     */
    private String caseId;
    private int sourceType;
    private String sourceInfo;
    private int pendingCount = 0;


    public CaseClinicalSymptomView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalSymptomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalSymptomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires the lazily inflated input row once. The IME done key and the done button both submit
     * the trimmed text and report the keyboard as closed. Keyboard state changes are handled only
     * while the input is focused, losing focus hides the search list, and every text edit runs a
     * search on the trimmed text.
     */
    private void bindInputListeners(EditText inputText, TextView doneView) {
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed; returning false lets other editor actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptom = inputText.getText().toString().trim();
                    addCustomTag(symptom);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, inputText);
                    }
                    return true;
                }
                return false;
            }
        });
        doneView.setOnClickListener(v -> submitInput(inputText, v));

        new KeyboardUtils.KeyboardListenerBuilder()
                .attach(this)
                .setStateCallback(new KeyboardUtils.KeyboardStateCallback() {

                    @Override
                    public void onKeyboardStateChanged(boolean open) {
                        if (inputText.isFocused()) {
                            if (open) {
                                inputText.requestFocus();
                            } else {
                                // Clearing the text also fires afterTextChanged with an empty
                                // string, which makes searchSymptom ignore any reply still pending
                                // and empty the suggestion list.
                                inputText.clearFocus();
                                inputText.setText("");
                            }
                            if (keyBoardListener != null) {
                                keyBoardListener.onKeyBoardChanged(open, inputText);
                            }
                        }
                    }
                });

        inputText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchSymptom(s.toString().trim());
            }
        });

    }

    private void initSearchList() {
        // The adapter is bound to searchResults, so click positions index into that same list.
        searchAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance().setup(getContext(), symptomSearchView, searchAdapter).setOnItemClick((position, v) -> onSearchResultClick(position, v));

    }

    /**
     * 取消编辑标签 回到初始状态
     *
     * @param t
     * @param view 取消
     */
    private void deselectTag(CaseTag t, View view) {
        // tag.detail is left unchanged, so text typed into the describe box is not kept.
        t.isSelected = false;
        refreshTags();

    }

    /**
     * 保存编辑标签文字
     *
     * @param t
     * @param holder 确定
     */
    private void saveTagDetail(CaseTag t, EditTagHolder holder, View view) {
        // The stored detail is trimmed, but the callback below gets the untrimmed text and fires
        // only when that text is non-empty. Clearing the box stores an empty detail and reports
        // only onSymptomsUpdated.
        t.detail = holder.describeInput.getText().toString().trim();
        t.isSelected = false;
        refreshTags();
        if (changeListener != null) {
            changeListener.onSymptomsUpdated();
            if (!StringUtils.isEmpty(holder.describeInput.getText().toString())) {
                changeListener.onSymptomDetailChanged(t.value, holder.describeInput.getText().toString());
            }
        }
    }

    /**
     * 删除标签文字
     *
     * @param pos    中间标签删除
     * @param v
     */
    private void removeTagAt(int pos, View v) {
        // pos was captured when the tag view was built and is read as an index into editContent,
        // so it must still match that list. The name is read before removal so the listener can be
        // told which symptom went.
        String symptom = editContent.get(pos).value;
        editContent.remove(pos);
        refreshTags();
        hideMidAlert();
        onDataChanged();
        if (changeListener != null) {
            changeListener.onSymptomsUpdated();
            changeListener.onSymptomRemoved(symptom);
        }
    }

    /**
     * 添加区域
     *
     * @param inputEditText 输入
     * @param v
     */
    private void submitInput(EditText inputEditText, View v) {
        // Same path as the IME done key; an empty input makes addCustomTag only hide the keyboard
        // and return false.
        addCustomTag(inputEditText.getText().toString().trim());
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, inputEditText);
        }
    }

    /**
     * 添加区域 焦点变更
     *
     * @param v
     * @param hasFocus
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Gaining focus does nothing here; losing it hides the search list and closes the input
        // row.
        if (!hasFocus) {
            hideSearchList();
        }
    }

    /**
     * 搜索后点击结果
     *
     * @param pos
     * @param view
     */
    private void onSearchResultClick(int pos, View view) {
        // Ignores a click whose index is past the current results. Results are cleared and focus
        // dropped only when the tag was really added, so a duplicate leaves the list open behind
        // its toast.
        if (searchResults.size() > pos) {
            String content = searchResults.get(pos);
            boolean result = addCustomTag(content);
            if (result) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                inputEditText.clearFocus();
            }
        }
    }

    /**
     * 获取症状标签成功
     *
     * @param beanList
     */
    private void onSearchSuccess(List beanList) {
        // Each suggested name becomes a tag with a null first argument. A null or empty reply
        // falls to an empty list, and setTagList still appends the other-symptom tag in both
        // cases.
        if (!ListUtils.isEmpty(beanList)) {
            List<CaseTag> contents = new ArrayList<>();
            for (String item : (List<String>) beanList) {
                contents.add(new CaseTag(null, item));
            }
            setTagList(contents);
        } else {
            setTagList(new ArrayList<>());
        }
    }

    /**
     * 获取症状标签失败
     *
     * @param throwable
     */
    private void onSearchError(Throwable throwable) {
        // A failed load shows the same list as an empty reply.
        setTagList(new ArrayList<>());
    }


    private void onSearchResult(int seqId, List search) {
        // Example: typing "he" sends seq 1 and "hea" sends seq 2. If reply 1 arrives last, 1 != 2
        // and it is ignored; only the current request's reply shows the list.
        if (searchSeq == seqId) {
            searchAdapter.updateList(0, 12, search);
            if (symptomSearchView != null) {
                symptomSearchView.setVisibility(VISIBLE);
            }
        }
    }


    private void hideSearchList() {
        if (symptomSearchView != null) {
            symptomSearchView.setVisibility(GONE);
        }
        // Also runs closeInput, so hiding the search list hides the whole bottom input row.
        closeInput();
    }

    /**
     * 取出已经在出现的标签
     *
     * @param appearTag
     */
    private void removeExistingTags(List<CaseTag> appearTag) {
        // Removes, in place, every given tag equal to one already in editContent under
        // CaseTag.equals, so suggestions do not repeat chosen symptoms.
        if (ListUtils.isEmpty(appearTag)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && appearTag.contains(tag)) {
                appearTag.remove(tag);
            }
        }
    }

    /**
     * Same filtering, but each chosen tag's value is matched against plain strings.
     */
    private void removeExistingValues(List<String> appearValues) {
        if (ListUtils.isEmpty(appearValues)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && appearValues.contains(tag.value)) {
                appearValues.remove(tag.value);
            }
        }
    }

    private void onDataChanged() {

    }

    /**
     * 加载症状标签
     */
    private void loadSymptomTags() {
        // Suggestions come back as strings and go through onSearchSuccess, which replaces
        // showContent.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApi().listTopPossibleSymptoms(true, null, caseId),
                contents -> onSearchSuccess(contents), throwable -> onSearchError(throwable));
    }

    /**
     * 搜索症状
     *
     * @param symptom
     */
    private void searchSymptom(String symptom) {
        // Empty text bumps the counter so any reply still pending is ignored. It also forgets the
        // last query, so the next identical text searches again, and empties the list.
        if (TextUtils.isEmpty(symptom)) {
            searchSeq++;
            lastQuery = null;
            searchAdapter.updateList(0, 0, null);
            return;
        }
        if (!TextUtils.isEmpty(lastQuery) && TextUtils.equals(lastQuery, symptom)) {
            return;
        }
        // The new number is captured in the lambda and compared with searchSeq when the reply
        // arrives.
        int reqSeq = ++searchSeq;
        lastQuery = symptom;
        RequestHelper.subscribe(ApiClient.getInstance().getApi().searchSymptoms(lastQuery, 0, 12),
                search -> onSearchResult(reqSeq, search));
    }

    /**
     * 关闭症状输入框
     */
    private void closeInput() {
        tagsCleared = false;
        // With hasDisease set, the other-symptom tag is added back to the suggestions each time
        // the input row closes.
        if (hasDisease) {
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    /**
     * 隐藏中间显示框 通常指症状抽取
     */
    private void hideMidAlert() {
        if (views.midLayout.getVisibility() == VISIBLE) {
            views.midLayout.setVisibility(GONE);
        }
    }

    private void setTagList(List<CaseTag> contents) {
        showContent.clear();
        showContent.addAll(contents);
        // Filtering runs before the other-symptom tag is appended, so that tag is never dropped as
        // a duplicate of a chosen tag.
        removeExistingTags(showContent);
        //临床症状最后一个默认是其他症状
        showContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
        showAdapter.notifyDataChanged();
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(GONE);
        }
    }

    /**
     * 添加自定义标签
     *
     * @param content
     */
    public boolean addCustomTag(String content) {
        // Empty text is not treated as an error: the keyboard is hidden, tags are redrawn and
        // false is returned so callers keep their state.
        if (TextUtils.isEmpty(content)) {
            KeyboardUtils.hideKeyboard(inputEditText, getContext());
            refreshTags();
            return false;
        }
        // Duplicates are found by exact, case-sensitive value match against chosen tags. A repeat
        // shows a toast, returns false and leaves the input text in place.
        for (CaseTag s : editContent) {
            if (s != null && TextUtils.equals(s.value, content)) {
                ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.add_symptom_repetition_hint));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = content;
        tag.isSelfAdd = true;
        tag.isSelected = false;
        // New tags go at the end of editContent, flagged as self-added and not in edit mode.
        editContent.add(editContent.size(), tag);
        refreshTags();
        hideMidAlert();
        onDataChanged();
        if (changeListener != null) {
            changeListener.onSymptomsUpdated();
            changeListener.onSymptomAdded(tag);
        }
        // Clearing the text triggers the text watcher, which empties the search list through
        // searchSymptom.
        inputEditText.setText("");
        inputEditText.clearFocus();
        KeyboardUtils.hideKeyboard(inputEditText, getContext());
        return true;
    }

    @Override
    protected void onTagSelected(CaseTag tag, int position) {
        if (inputEditText != null && inputEditText.hasFocus()) {
            inputEditText.clearFocus();//中间编辑 不打开键盘
        }
        // A selected tag makes createTagView build the edit layout for it on the refresh.
        tag.isSelected = true;
        refreshTags();
    }

    @Override
    protected View createTagView(int pos, CaseTag tag) {
        int margin = DensityUtil.dp2px(getContext(), 5f);
        View root;
        if (tag.isSelected) {//标签编辑状态
            root = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            EditTagHolder holder = new EditTagHolder(root);
            TextViewUtils.setText(holder.tagView, tag.value);
            TextViewUtils.setText(holder.describeInput, tag.detail);
            // ConstraintLayout params with a 5dp margin on each side let the edit box span the
            // full width.
            ViewGroup.MarginLayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            root.setLayoutParams(lp);
            holder.cancelView.setOnClickListener(v -> deselectTag(tag, v));
            holder.sureView.setOnClickListener(v -> saveTagDetail(tag, holder, v));
            holder.removeIcon.setOnClickListener(v -> removeTagAt(pos, v));
        } else {
            root = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = root.findViewById(R.id.tv_symptom_tag_content);
            contentView.setTextColor(getResources().getColor(R.color.common_main_color));
            contentView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_shape_radius_25_frame_main_with_padding, null));
            StringBuilder showContent = new StringBuilder();
            // Example: value "Cough" and detail "dry" build "Cough：dry", colored from index 5 to
            // 9, which covers the colon and the detail. A tag without detail shows only its value.
            if (!StringUtils.isEmpty(tag.value) && !StringUtils.isEmpty(tag.detail)) {
                showContent.append(tag.value).append("：").append(tag.detail);
                contentView.setText(TextSpanHelper.colorRange(getContext(), showContent, tag.value.length(), showContent.length(), R.color.common_font_second_class));
            } else {
                TextViewUtils.setText(contentView, tag.value);
            }
        }
        return root;
    }

    /**
     * Maps each chosen tag to a SymptomsBean in list order, leaving name or description unset when
     * empty. A null writeCaseData, or no chosen tags, returns a bean whose symptom list was never
     * set.
     */
    public CaseDetail.SymptomPartBean buildSymptomPart(WriteCaseV3 writeCaseData) {
        CaseDetail.SymptomPartBean bean = new CaseDetail.SymptomPartBean();
        if (writeCaseData == null) {
            return bean;
        }
        if (editContent != null && editContent.size() > 0) {
            List<CaseDetail.SymptomPartBean.SymptomsBean> symptoms = new ArrayList<>();
            bean.setSymptomsX(symptoms);
            for (CaseTag symptomTag : editContent) {
                CaseDetail.SymptomPartBean.SymptomsBean symptomsBean = new CaseDetail.SymptomPartBean.SymptomsBean();
                if (!StringUtils.isEmpty(symptomTag.value)) {
                    symptomsBean.setName(symptomTag.value);
                }
                if (!StringUtils.isEmpty(symptomTag.detail)) {
                    symptomsBean.setDescription(symptomTag.detail);
                }
                symptoms.add(symptomsBean);
            }
        }
        return bean;
    }

    /**
     * 设置数据
     *
     * @param contents
     * @param caseId
     * @param sourceType
     */
    public void setData(List<CaseTag> contents, String caseId, int sourceType, String sourceInfo) {
        // For empty or null contents with hasDisease, the bottom list is just the other-symptom
        // tag. Otherwise suggestions are cleared and an empty list stands in for null.
        if (ListUtils.isEmpty(contents)) {
            onDataChanged();
            //临床症状最后一个默认是其他症状
            if (hasDisease) {
                List<CaseTag> data = new ArrayList<>();
                data.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
                setDownData(data);
            } else {
                showContent.clear();
                setDownData(contents == null ? new ArrayList<>() : contents);
            }
        } else {
            //临床症状最后一个默认是其他症状
            if (hasDisease) {
                // Chosen tags are filtered out of contents in place, and the rest is shown as
                // suggestions. Then the other-symptom tag is appended to contents itself before it
                // goes to setDownData.
                removeExistingTags(contents);
                setTagList(contents);
                contents.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
            }
            setDownData(contents);
        }
        this.caseId = caseId;
        this.sourceType = sourceType;
        this.sourceInfo = sourceInfo;
    }

    @Override
    protected void fillTagView(TextView view, CaseTag tag) {
        TextViewUtils.setText(view, tag.value);
    }

    public void showMidAlert() {
        // The alert view is inflated only when the container has no child yet; it is shown on
        // every call.
        if (views.midLayout.getChildCount() == 0) {
            View midVIew = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            views.midLayout.addView(midVIew);
        }
        views.midLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The input row is inflated and wired only on the first call. Later calls reuse it and
        // just focus it, show the keyboard, show the row and scroll to it.
        if (views.bottomLayout.getChildCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEditText = view.findViewById(R.id.et_add_tag);
            TextView doneView = view.findViewById(R.id.tv_done);
            symptomSearchView = view.findViewById(R.id.rv_symptom_search);
            bindInputListeners(inputEditText, doneView);//绑定输入区域状态改变
            initSearchList();
            views.bottomLayout.addView(view);
        }
        inputEditText.requestFocus();
        KeyboardUtils.showKeyboard(inputEditText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(inputEditText);
    }

    /**
     * Callbacks from this view. The add, remove and detail paths call onSymptomsUpdated before
     * their specific callback; onSymptomTagClicked follows a suggestion click.
     */
    public interface SymptomChangeListener {

        /**
         * 当症状发生改变
         */
        void onSymptomsUpdated();

        /**
         * 删除症状
         *
         * @param symptom
         */
        void onSymptomRemoved(String symptom);
        /**
         * 添加症状
         *
         * @param symptom
         */
        void onSymptomAdded(CaseTag symptom);

        /**
         * 当症状的描述文字发生改变
         *
         * @param symptom
         * @param detail
         */
        void onSymptomDetailChanged(String symptom, String detail);

        /**
         * 点击标签区域
         */
        void onSymptomTagClicked(String symptom);
    }

    public void setOnSymptomChange(SymptomChangeListener changeListener) {
        this.changeListener = changeListener;

    }

    /**
     * Holds the child views of one edit-tag layout, looked up once when that layout is inflated.
     */
    static class EditTagHolder {
        ImageView removeIcon;
        EditText describeInput;
        TextView cancelView;
        TextView sureView;
        TextView tagView;

        EditTagHolder(View root) {
            removeIcon = root.findViewById(R.id.iv_remove);
            cancelView = root.findViewById(R.id.tv_cancel);
            tagView = root.findViewById(R.id.tv_tag);
            describeInput = root.findViewById(R.id.et_describe);
            sureView = root.findViewById(R.id.tv_sure);
        }
    }

    @Override
    protected void setShowTagClick(CaseTag item) {
        // A suggestion click hides the extraction alert and reports the clicked value.
        hideMidAlert();
        onDataChanged();
        if (changeListener != null) {
            changeListener.onSymptomsUpdated();
            changeListener.onSymptomTagClicked(item.value);
        }
    }

    public void setSymptomExtract(List<String> values) {
        // Extracted values show the alert and are appended as tags unless an equal tag is already
        // chosen; nothing is reported to the listener. Null or empty input does nothing.
        if (!ListUtils.isEmpty(values)) {
            showMidAlert();
            for (String value : values) {
                CaseTag symptomItem = new CaseTag(null, value);
                if (!editContent.contains(symptomItem)) {
                    editContent.add(symptomItem);
                }
            }
            refreshTags();
            onDataChanged();
        }
    }

    @Override
    public void setUpData(List<CaseTag> upData) {
        super.setUpData(upData);
        onDataChanged();
        // onSymptomsUpdated fires only for a non-empty list, so setting an empty or null list is
        // not reported.
        if (changeListener != null && !ListUtils.isEmpty(upData)) {
            changeListener.onSymptomsUpdated();
        }
    }
}
