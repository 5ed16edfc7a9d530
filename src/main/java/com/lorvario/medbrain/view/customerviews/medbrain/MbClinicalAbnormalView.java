/*
 * Lists abnormal findings as multi-choice tags, each held in an MbAnswerData's abnormalStandard,
 * with a search box for adding more. Typing calls searchAbnormal, which sends a request tagged
 * with a sequence number. onSearchResult shows a response only if no newer search has started.
 * Picking a result goes through addAbnormal and then closes entry with a trailing empty marker.
 * onEditTagRemoved fills in the input field and search list on first use.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.view.adapter.InspectionElementSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class MbClinicalAbnormalView extends MbMultipleChoiceWtihSelectedTagView{

    /**
     * Passed to searchAdapter when it is created; cleared after an accepted pick, before the
     * adapter is notified.
     */
    protected List<AbnormalStandardBean> searchResults = new ArrayList<>();

    protected InspectionElementSearchAdapter searchAdapter;

    public MbClinicalAbnormalView(@NonNull @NotNull Context context) {
        super(context);
        onPreInit();
    }

    public MbClinicalAbnormalView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MbClinicalAbnormalView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindInputListeners(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done does not add the typed text. It drops it and closes editing by
                    // appending the empty marker item.
                    editText.clearFocus();
                    editText.setText("");
                    addEmptyItem();
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(false, editText);
                    }
                    return true;
                }
                return false;
            }
        });

        KeyboardUtils.KeyboardListenerBuilder keyboardWatcher = new KeyboardUtils.KeyboardListenerBuilder().bindTo(this);

        keyboardWatcher.setStateCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onStateChanged(boolean visible) {
                // As in the Done handler, hiding the keyboard while this field has focus drops the
                // text and appends the empty marker.
                if (editText.isFocused()) {
                    if (visible) {
                        editText.requestFocus();
                    } else {
                        editText.clearFocus();
                        editText.setText("");
                        addEmptyItem();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(visible, editText);
                    }
                }
            }
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit goes to searchAbnormal trimmed; a repeat of the last keyword is
                // skipped there.
                searchAbnormal(s.toString().trim());
            }
        });
    }

    private void initSearchList() {
        searchAdapter = new InspectionElementSearchAdapter(getContext(), searchResults);
        // Item clicks go to onSearchItemClicked with the clicked position.
        RecyclerHelper.getInstance().bind(getContext(), searchRecycler, searchAdapter).setOnItemClickListener((position, itemDataMap) -> onSearchItemClicked(position, itemDataMap));
    }

    private void onInputFocusChanged(View view, boolean b) {
        if (!b) {
            hideSearchResults();
        }
    }


    private void onSearchItemClicked(int postion, View itemDataMap) {
        // Ignores positions at or past the end of searchResults.
        if (searchResults.size() > postion) {
            // Results are cleared and the row closed only when addAbnormal accepts the pick; a
            // duplicate leaves the list open.
            if (addAbnormal(searchResults.get(postion))) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                hideSearchResults();
                addEmptyItem();
            }
        }
    }

    private void onSearchResult(int seq, List dataList) {
        // Drops a response whose search is no longer the latest. For example, "a" sends seq 1 and
        // "ab" sends seq 2; if the reply for seq 1 arrives last, searchSeq is 2 and that reply is
        // ignored.
        if (searchSeq == seq) {
            searchAdapter.updateList(0, 12, dataList);
            searchRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void hideSearchResults() {
        searchRecycler.setVisibility(View.GONE);
    }

    /**
     * 编辑项手动录入
     */
    public boolean addAbnormal(AbnormalStandardBean abnormalStandardBean) {
        boolean repeated = false;
        for (MbAnswerData item : editContent) {
            // Checks every item with equals, passing null for items without abnormalStandard; a
            // single match is enough to reject.
            repeated |= abnormalStandardBean.equals(item.abnormalStandard);
        }
        if(repeated){
            ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.add_abnorma_repetition_hint));
            return false;
        }

        MbAnswerData answerData = new MbAnswerData();

        // Marks the passed bean itself as selected with customerStatus 1, so the caller's object
        // changes too.
        abnormalStandardBean.setSelected(true);

        abnormalStandardBean.customerStatus = 1;

        answerData.abnormalStandard = abnormalStandardBean;

        // Added at the end of editContent, after any empty marker already there.
        editContent.add(answerData);

        refreshView();

        addTagEditText.setText("");
        addTagEditText.clearFocus();
        KeyboardUtils.hideKeyboard(addTagEditText, getContext());
        return true;
    }

    @Override
    protected void onPreInit() {
        // Resource for the empty marker's text; editTagRemoved starts true.
        emptyTextRes = R.string.common_nothing_in;
        editTagRemoved = true;
    }

    @Override
    protected void onEditTagRemoved() {
        // Inflates only once; later calls reuse addTagEditText and searchRecycler, so the
        // listeners and adapter are bound a single time.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View inputView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEditText = inputView.findViewById(R.id.et_add_tag);

            searchRecycler = inputView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(addTagEditText);
            initSearchList();
            viewHolder.bottomLayout.addView(inputView);
        }
        addTagEditText.requestFocus();
        KeyboardUtils.showKeyboard(addTagEditText, getContext());
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 停止文本编辑
     */
    @Override
    protected void addEmptyItem() {
        // Clears the edit flag as the row closes; the marker is appended and doesn't replace
        // earlier markers.
        editTagRemoved = false;
        MbAnswerData answerData = new MbAnswerData();
        answerData.abnormalStandard = new AbnormalStandardBean(getResources().getString(emptyTextRes));

        editContent.add(answerData);
        tagAdapter.notifyDataChanged();
        viewHolder.bottomLayout.setVisibility(View.GONE);
    }


    /**
     * 追加数据到选择列表
     */
    @Override
    protected void appendItems(List<MbAnswerData> moreDatas) {

        // Filters moreDatas first, then appends them plus one empty marker and redraws the list.
        removeDuplicateItems(moreDatas);

        editContent.addAll(moreDatas);
        MbAnswerData answerData = new MbAnswerData();
        answerData.abnormalStandard = new AbnormalStandardBean(getResources().getString(emptyTextRes));

        editContent.add(answerData);

        refreshView();
    }


    protected void searchAbnormal(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty box clears the keyword and bumps searchSeq so in-flight replies are
            // dropped, then empties the adapter.
            searchKeyword = null;
            searchSeq++;
            searchAdapter.updateList(0, 0, null);
            return;
        }

        // If the keyword matches the last search, no new request is sent.
        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, keyword)) {
            return;
        }

        // The callback captures this seq so that onSearchResult can compare it with searchSeq.
        int seq = ++searchSeq;
        searchKeyword = keyword;
        RequestHelper.subscribe(ApiClient.getInstance().getService().pageInspectionElements(searchKeyword, sourceType, ageUnitKey, genderKey, 1, 12), data -> onSearchResult(seq, data));
    }


}
