/*
 * Shows a tags editor of chosen diseases and a search field whose text, minus names already
 * chosen, drives a disease search whose hits fill a list in an attached RecyclerView. Tapping a
 * hit adds it to selectedDiseases and redraws the tags. Editing the tags prunes selectedDiseases
 * back to the names still present and reports the change to a DiseaseSelectionListener.
 * selectedDiseases backs both the tags and the selection callers read, and requestCounter tags
 * each search so only the newest reply reaches the list. attach must run before typing starts,
 * because it builds the adapter that the text watcher uses.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutAdapters;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.PopSearchDiseaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

public class CaseInitialDiseaseView extends FrameLayout {

    /**
     * Chosen diseases in tag order; every change is mirrored into the tags editor through
     * toNameList, and getContent hands out this same list.
     */
    private LinkedList<Disease> selectedDiseases = new LinkedList<>();
    /**
     * Current search hits shown by searchAdapter; this list is cleared and filled in place, and
     * the adapter is notified after each change.
     */
    private List<Disease> searchResults = new ArrayList<>();
    protected AnimationTagView.OnKeyBoardListener keyboardListener;
    DiseaseSelectionListener selectionListener;
    private DiseaseViewHolder viewHolder;
    private RecyclerView recyclerView;
    private PopSearchDiseaseAdapter searchAdapter;
    // 删除标签后跳过一次选择变化回调
    private boolean suppressCallback = false;
    private int maxOtherDiseaseCount = 8; // 其它疾病诊断最多填写数量
    // 搜索请求序号，只展示最新一次请求的结果
    int requestCounter = 0;

    public CaseInitialDiseaseView(@NonNull Context context) {
        this(context, null);
    }

    public CaseInitialDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseInitialDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * 获取已选的疾病
     *
     * @return 已选的疾病
     */
    public List<Disease> getContent() {
        // Returns the live selection when it has items, so a caller's edits change it; when the
        // selection is empty a fresh empty list is returned instead.
        if (!ListUtils.isEmpty(selectedDiseases)) {
            return selectedDiseases;
        }
        return new ArrayList<>();
    }

    /**
     * 获取其它疾病诊断最多填写数量
     *
     * @return 其它疾病诊断最多填写数量
     */
    public int getMaxOtherDiseaseCount() {
        return maxOtherDiseaseCount;
    }

    /**
     * 绑定到RecyclerView上
     *
     * @param recyclerView 需要绑定的控件
     */
    public void attach(RecyclerView recyclerView, DiseaseSelectionListener selectionListener) {
        // Without a list or inflated views nothing is bound, and the listener stays unset.
        if (recyclerView == null || viewHolder == null) {
            return;
        }
        this.recyclerView = recyclerView;
        this.selectionListener = selectionListener;
        // The adapter must exist before setupTagsEditor installs the text watcher, which uses
        // searchAdapter on each edit; recyclerView is stored first because setupAdapter registers
        // the adapter with it.
        setupAdapter();
        setupTagsEditor();
    }

    /**
     * 清除输入焦点
     */
    public void clearInputFocus() {
        viewHolder.searchEditText.clearFocus();
    }

    /**
     * Called from the constructor, so viewHolder is set before any other method can use it.
     */
    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View viewRoot = inflater.inflate(R.layout.case_initial_disease_view, this);
        viewHolder = new DiseaseViewHolder(viewRoot);
    }

    public void setupTagsEditor() {
        EditTextHelper.setupEditText(viewHolder.tagsEditText, getContext());
        viewHolder.tagsEditText.setTags(toNameList(selectedDiseases));
        viewHolder.tagsEditText.setTagsWithSpacesEnabled(true);
        // Only hardware Enter key events are consumed; editor actions that arrive without a key
        // event return false and keep their default handling.
        viewHolder.tagsEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> isEnterKey(v, actionId, event));
        viewHolder.tagsEditText.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> allTags) {
                // The tags are authoritative here: any disease whose name is no longer a tag is
                // dropped from selectedDiseases before the listener is told.
                keepMatchingDiseases((List<String>) allTags, selectedDiseases);

                // After a removal the flag swallows one change notification and is then reset, so
                // the removal is reported only through onDiseaseRemoved and later changes are
                // reported normally.
                if (!suppressCallback) {
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(selectedDiseases);
                    } else {
                        suppressCallback = false;
                    }
                } else {
                    suppressCallback = false;
                }
                LogUtils.log("CaseInitialDiseaseView: change+");
            }

            @Override
            public void onTagRemoved(int index) {
                // Set before notifying, so the onTagsChanged that follows a removal skips
                // onSelectionChanged.
                suppressCallback = true;
                LogUtils.log("CaseInitialDiseaseView: change-");
                if (selectionListener != null) {
                    // The index is read from selectedDiseases before it is pruned, so the list
                    // must still line up with the tag positions at this point.
                    selectionListener.onDiseaseRemoved(selectedDiseases.get(index), index);
                }
            }

            @Override
            public void onEditingFinished() {
                // The tags row is hidden while nothing is selected and shown again once at least
                // one disease is chosen.
                if (selectedDiseases.size() > 0) {
                    viewHolder.tagsEditText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagsEditText.setVisibility(View.GONE);
                }
            }
        });

        viewHolder.searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the tags editor's mIsAfterTextWatcherEnabled flag is off, text changes
                // start no search.
                if (!viewHolder.tagsEditText.mIsAfterTextWatcherEnabled) {

                    return;
                }
                String value = viewHolder.searchEditText.getText().toString();
                // Each chosen name is removed once and matched as plain text through
                // Pattern.quote; with "Asthma" chosen, the text "Asthma flu" becomes " flu", which
                // is trimmed and searched as "flu".
                for (int i = 0; i < selectedDiseases.size(); i++) {
                    value = value.replaceFirst(Pattern.quote(selectedDiseases.get(i).name), "");
                }
                value = value.trim();
                if (TextUtils.isEmpty(value)) {
                    // Bumping the counter makes any reply still in flight fail its requestId
                    // check, so old hits cannot reappear after the field empties.
                    requestCounter++;
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                searchDiseases(value);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置编辑事件监听器
     *
     * @param selectionListener 疾病选择事件监听器
     */
    public void setListener(DiseaseSelectionListener selectionListener) {
        // The tags callbacks read this field when each event fires, so a new listener takes effect
        // from the next event.
        this.selectionListener = selectionListener;
    }

    /**
     * 设置其它疾病诊断最多填写数量
     *
     * @param maxOtherDiseaseCount 其它疾病诊断最多填写数量
     */
    public void setMaxOtherDiseaseCount(int maxOtherDiseaseCount) {
        this.maxOtherDiseaseCount = maxOtherDiseaseCount;
    }

    /**
     * 设置键盘监听事件
     *
     * @param onKeyBoardListener 设置键盘监听事件
     */
    public void setOnKeyBoardListener(AnimationTagView.OnKeyBoardListener onKeyBoardListener) {
        this.keyboardListener = onKeyBoardListener;
        // 设置键盘状态监听
        setupFocusListeners(viewHolder.searchEditText);
    }

    public void setTags(List<Disease> diseases) {
        // Null or empty input is ignored, so this can replace the selection but never clear it.
        if (diseases != null && diseases.size() > 0) {
            selectedDiseases.clear();
            selectedDiseases.addAll(diseases);
            viewHolder.tagsEditText.setTags(toNameList(selectedDiseases));
        }
    }

    public void setupAdapter() {
        // The adapter is built over searchResults, which searchDiseases and this click handler
        // update in place.
        searchAdapter = new PopSearchDiseaseAdapter(getContext(), searchResults);
        searchAdapter.setOnItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPos, int pos) {
                // Ignores a click that arrives after the hits were cleared.
                if (ListUtils.isEmpty(searchResults)) {
                    return;
                }
                Disease disease = searchResults.get(pos);
                // With the default limit of 8 and 8 already chosen, a ninth pick only shows the
                // limit hint, formatted with 8.
                if (selectedDiseases.size() >= maxOtherDiseaseCount) {
                    ToastUtils.show(String.format(AppConfigStore
                            .getInstance().getResString(R.string.case_disease_select_limit_hint), maxOtherDiseaseCount));
                    return;
                } else if (disease != null) {
                    for (int i = 0; i < selectedDiseases.size() - 1; i++) {
                        if (disease.equals(selectedDiseases.get(i))) {
                            ToastUtils.show(AppConfigStore
                                    .getInstance().getResString(R.string.common_repeat_add_hint));
                            return;
                        }
                    }
                    KeyboardUtils.hideKeyboard(viewHolder.searchEditText, getContext());
                    // Clearing the search text runs the text watcher, which, when its flag allows,
                    // treats the empty value as a reset and bumps requestCounter before the pick
                    // is added.
                    viewHolder.searchEditText.setText("");
                    // Adding to selectedDiseases and then calling setTags keeps the tags in step
                    // with the selection.
                    selectedDiseases.add(disease);
                    viewHolder.tagsEditText.setTags(toNameList(selectedDiseases));
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        VLayoutAdapters.Builder.with(recyclerView).addAdapter(searchAdapter);
    }

    /**
     * Removes later entries whose name equals an earlier one, in place, and returns the same list.
     * The inner loop runs from the end so a removal never shifts an index still to be visited: [A,
     * B, A, A] becomes [A, B] as i = 0 removes positions 3 and then 2.
     */
    public List<Disease> removeDuplicates(List<Disease> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if ((list.get(j).name).equals(list.get(i).name)) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public void searchDiseases(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
        } else {
            // Each request takes the next counter value; typing "a" then "ab" sends requests 1 and
            // 2, and a late reply to request 1 finds the counter at 2 and is dropped.
            int requestId = ++requestCounter;
            String mBaseUrl = ApiClient.getBaseUrl() + "doabf/common/disease/page";
            RequestHelper.subscribe(ApiClient.getClient().getService().searchDiseases(mBaseUrl, keyword, 0,
                    10), new ResultCallback<List<Disease>>() {
                @Override
                public void call(List<Disease> data) {
                    // Duplicate names and diseases already chosen are pruned from the reply in
                    // place, before the staleness check.
                    removeDuplicates(data);
                    removeExcludedDiseases(data, selectedDiseases);
                    // Results are emptied only when this is still the latest request, and filled
                    // when data remains.
                    if (requestCounter != requestId) {
                        return;
                    }
                    // Only the newest request gets here; an empty reply empties the list without
                    // changing the RecyclerView's visibility.
                    searchResults.clear();
                    if (requestCounter == requestId && !ListUtils.isEmpty(data)) {
                        searchResults.addAll(data);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Hides the check layout and the tip text.
     */
    public void hideCheckViews() {
        viewHolder.checkViewLayout.setVisibility(View.GONE);
        viewHolder.tipView.setVisibility(View.GONE);
    }

    public void setTipTexts(String description, String tip) {
        viewHolder.nameView.setText(description);
        viewHolder.tipView.setText(tip);
    }


    /**
     * For each chosen disease, removes the first hit with the same name; hits [A, B, C] with A and
     * C chosen leave [B].
     */
    private void removeExcludedDiseases(List<Disease> originalList, List<Disease> listToRemove) {
        if (originalList == null || listToRemove == null) {
            return;
        }
        if (originalList.size() == 0 || listToRemove.size() == 0) {
            return;
        }
        int size = listToRemove.size();
        for (int i = 0; i < size; i++) {
            // The size is cached for each outer pass, and the break after a removal keeps j from
            // running past the shrunk list.
            int size1 = originalList.size();
            for (int j = 0; j < size1; j++) {
                String content = listToRemove.get(i).name;
                if (TextUtils.equals(originalList.get(j).name, content)) {
                    originalList.remove(j);
                    break;
                }
            }
        }
    }


    /**
     * Rebuilds originalList in its own order, keeping only diseases whose name is among the tags:
     * chosen [A, B, C] with tags [C, A] becomes [A, C]. Null or empty tags clear it.
     */
    private void keepMatchingDiseases(List<String> allTagsList, List<Disease> originalList) {
        if (allTagsList == null || allTagsList.size() == 0) {
            originalList.clear();
            return;
        }
        List<Disease> newOriginalList = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            String disanme = originalList.get(i).name;
            for (int j = 0; j < allTagsList.size(); j++) {
                if (StringUtils.isEqual(disanme, allTagsList.get(j))) {
                    newOriginalList.add(originalList.get(i));
                    break;
                }
            }
        }
        originalList.clear();
        originalList.addAll(newOriginalList);
    }

    /**
     * Maps diseases to their names in the same order; null yields an empty list.
     */
    private List<String> toNameList(List<Disease> mDiseasNameList) {
        List<String> diseaseNameList = new ArrayList<>();
        if (mDiseasNameList == null) {
            return diseaseNameList;
        }
        for (Disease is :
                mDiseasNameList) {
            diseaseNameList.add(is.name);
        }
        return diseaseNameList;
    }


    /**
     * Gaining focus is reported as shown; keyboard show and hide changes are reported only while
     * this field holds focus.
     */
    private void setupFocusListeners(EditText mEtDisease) {
        mEtDisease.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && keyboardListener != null) {
                    keyboardListener.onKeyBoardChanged(hasFocus, mEtDisease);
                }
            }
        });

        new KeyboardUtils.KeyboardListenerBuilder()
                .setRootView(this)
                .setCallback(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardStateChanged(boolean isShow) {
                        if (mEtDisease.isFocused() && keyboardListener != null) {
                            keyboardListener.onKeyBoardChanged(isShow, mEtDisease);
                        }
                    }
                });
    }


    /**
     * The view and actionId are ignored; only the key code of a present event decides.
     */
    private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Looks up the layout's views once, right after inflation.
     */
    class DiseaseViewHolder {
        TagsEditText tagsEditText;
        EditText searchEditText;
        LinearLayout checkViewLayout;
        TextView nameView, tipView;

        DiseaseViewHolder(View rootView) {
            tagsEditText = rootView.findViewById(R.id.et_initinal_disease_name);
            searchEditText = rootView.findViewById(R.id.tv_hint);
            checkViewLayout = rootView.findViewById(R.id.case_check_view_layout);
            tipView = rootView.findViewById(R.id.iv_tip);
            nameView = rootView.findViewById(R.id.name);
        }
    }

    /**
     * Implemented by the host: onDiseaseRemoved gets the removed disease and its tag index, and
     * onSelectionChanged gets the live selection list.
     */
    public interface DiseaseSelectionListener {

        void onSelectionChanged(LinkedList<Disease> selectedDiseases);

        void onDiseaseRemoved(Disease diseases, int index);

    }

}
