/*
 * Edits past medical history as a list of Disease tags kept in the inherited editContent, using a
 * free-text input and a live disease search. onLastTagRemoved inflates the input row once and
 * wires the editor, done button, keyboard, focus and text listeners and the search list. Typing
 * feeds searchDiseases, whose network results are shown only if their sequence number is still
 * current. Tags are added through addDiseaseByName for typed text or addDisease for a picked
 * result, and each change ends in refreshTags. getPastMedicalHistoryBean and the
 * setPastMedicalHistoryBean overloads convert between tags and the bean by name.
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

import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalPastHistoryView extends AnimationTagView<Disease> {
    private SearchListAdapter<Disease> searchAdapter;
    /**
     * searchResults is handed to the adapter in initSearchList; onSearchItemClick indexes into
     * this same list and clears it after a successful pick.
     */
    private List<Disease> searchResults = new ArrayList<>();
    /**
     * Null until onLastTagRemoved inflates the input row, which is why hideSearch checks it.
     */
    private RecyclerView searchList;

    // Incremented per search so only the latest response is shown
    private int requestSeq = 0;
    /**
     * Last non-empty query sent; a repeat of it sends no request, and empty input resets it to
     * null so the next query goes out again.
     */
    private String lastQuery;


    public CaseClinicalPastHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalPastHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalPastHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Called once, when the input row is first inflated; the listeners capture this editText, and
     * onDoneClick reads the field, so both must be the same view.
     */
    private void bindInputEvents(EditText editText, TextView tvDone) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consuming the done action, the trimmed text goes to addDiseaseByName, so blank
                // input only hides the keyboard; the keyboard listener is told it closed whether
                // or not a tag was added.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = editText.getText().toString().trim();
                    addDiseaseByName(content);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, editText);
                    }
                    return true;
                }
                return false;
            }
        });

        tvDone.setOnClickListener(this::onDoneClick);

        new KeyboardUtils.KeyboardListenerBuilder()
                .attachView(this)
                .setCallback(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardStateChanged(boolean visible) {
                        // Reacts only while the input has focus. On hide, clearing focus runs
                        // onFocusChanged and hideSearch, and clearing the text fires
                        // afterTextChanged, which calls searchDiseases with empty text and empties
                        // the results.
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
                // Runs on every change, including the setText("") after an add, so adding a tag
                // also resets the search and its sequence.
                CaseClinicalPastHistoryView.this.searchDiseases(s.toString().trim());
            }
        });
    }

    private void initSearchList() {
        searchAdapter = new SearchListAdapter<>(getContext(), searchResults);
        RecyclerHelper.getInstance()
                .bind(getContext(), searchList, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);
    }

    /**
     * Dropping the flag makes createTagView draw this tag as a plain chip again on refresh.
     */
    private void unselectDisease(Disease tag, View view) {
        tag.isSelected = false;
        refreshTags();
    }

    /**
     * position is the index captured when the tag view was built. The name is read before removal,
     * then onTagSelected gets the removed tag with its old index and onTagTextInput gets the name.
     */
    private void removeDisease(int position, Disease tag, View view) {
        String content = editContent.get(position).name;
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(tag, position);
            tagEditListener.onTagTextInput(content);
        }
    }

    /**
     * Passes the trimmed typed text, so the done button adds it like the keyboard's done action.
     * Empty text only hides the keyboard and refreshes tags.
     */
    private void onDoneClick(View view) {
        addDiseaseByName(editText.getText().toString().trim());
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideSearch();
        }
    }

    /**
     * The bounds check covers a click on a row whose data has since been cleared. A repeat name
     * makes addDisease return false, leaving results and focus unchanged; for example, with
     * "Asthma" already listed, tapping "Asthma" only shows the repeat toast.
     */
    private void onSearchItemClick(int position, View view) {
        if (searchResults.size() <= position) {
            return;
        }

        Disease searchTag = searchResults.get(position);
        if (addDisease(searchTag)) {
            searchResults.clear();
            editText.clearFocus();
            searchAdapter.notifyDataSetChanged();
            if (tagEditListener != null) {
                tagEditListener.onTagSelected(null, 0);
            }
        }
    }

    /**
     * item is the sequence taken when the request was sent; any later search or clear bumps
     * requestSeq and the reply is dropped. For example, query "hy" gets 1 and "hyp" gets 2, so a
     * late reply for 1 fails the check and is ignored.
     */
    private void onSearchResult(int item, List<Disease> list) {
        if (requestSeq == item) {
            searchAdapter.updateList(0, 12, list);
            searchList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs whenever the input loses focus, and also restores the hint tag and hides the input row
     * through showEmptyHint.
     */
    private void hideSearch() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
        showEmptyHint();
    }

    /**
     * Removes from list every entry also in editContent, as Disease.equals decides through
     * contains and remove; the list is changed in place, and an empty list returns at once.
     */
    private void removeExisting(List<Disease> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        for (Disease tag : editContent) {
            if (tag == null || !list.contains(tag)) {
                continue;
            }
            list.remove(tag);
        }
    }

    private void searchDiseases(String content) {
        // Empty text bumps requestSeq so a reply still in flight is dropped, forgets lastQuery and
        // clears the adapter.
        if (TextUtils.isEmpty(content)) {
            lastQuery = null;
            requestSeq++;
            searchAdapter.updateList(0, 0, null);
            return;
        }

        // Skips a request when the trimmed text equals the last one sent, for example after typing
        // a trailing space after "asthma".
        if (!TextUtils.isEmpty(lastQuery) && TextUtils.equals(lastQuery, content)) {
            return;
        }

        // Pre-increment: the callback keeps this value to compare with the latest requestSeq when
        // the reply arrives.
        int item = ++requestSeq;
        lastQuery = content;

        // The request URL is the API base URL plus the disease page path; the callback captures
        // item, not the field.
        String baseUrl = ApiClient.getBaseUrl();
        String url = baseUrl + "doabf/common/disease/page";
        RequestHelper.subscribe(ApiClient.getInstance().getApiService().searchDiseases(url, content, 0, 10), list ->
                onSearchResult(item, list)
        );
    }

    /**
     * Resets tagsCleared, appends the hint tag when a disease is present or none is required, and
     * hides the input row.
     */
    private void showEmptyHint() {
        tagsCleared = false;
        if (hasDisease || !mustHasDisease) {
            showContent.add(new Disease(getContext().getString(R.string.case_other_past_disease_hint), ""));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds showContent from list minus tags already in editContent, then appends the hint when
     * hasDisease or not mustHasDisease. Since the hint keeps the list non-empty, topLayout and
     * showEmptyTag appear only when the hint is withheld and every entry was filtered out.
     */
    private void updateDisplay(List<Disease> list) {
        showContent.clear();
        showContent.addAll(list);
        removeExisting(showContent);
        if (hasDisease || !mustHasDisease) {
            showContent.add(new Disease(getResources().getString(R.string.case_other_past_disease_hint), ""));
        }
        showAdapter.notifyDataChanged();
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(View.VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Repeats are judged by name, not equals, and null entries are skipped. On success the tag is
     * appended, the input cleared and unfocused and the keyboard hidden; otherwise the repeat
     * toast shows and false is returned.
     */
    public boolean addDisease(Disease tag) {
        for (Disease mtag : editContent) {
            if (mtag == null || !TextUtils.equals(mtag.name, tag.name)) {
                continue;
            }
            ToastUtils.show(getContext().getString(R.string.case_repeat_disease_toast));
            return false;
        }

        editContent.add(editContent.size(), tag);
        refreshTags();
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText, getContext());
        return true;
    }

    /**
     * Builds a new unselected Disease from typed text with the same by-name repeat check as
     * addDisease. Empty text returns false after hiding the keyboard and refreshing; on success
     * the listener's onTagRemoved receives the new tag.
     */
    public boolean addDiseaseByName(String content) {
        if (TextUtils.isEmpty(content)) {
            KeyboardUtils.hideSoftInput(editText, getContext());
            refreshTags();
            return false;
        }

        for (Disease tag : editContent) {
            if (tag == null || !TextUtils.equals(tag.name, content)) {
                continue;
            }
            ToastUtils.show(getContext().getString(R.string.case_repeat_disease_toast));
            return false;
        }

        Disease tag = new Disease();
        tag.name = content;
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
    protected void onTagSelected(Disease currentTag, int position) {
        // editText is null until onLastTagRemoved has built the input.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        // The flag makes createTagView render this tag in the editable layout with cancel and
        // remove controls on the next refresh.
        currentTag.isSelected = true;
        refreshTags();
    }

    @Override
    protected View createTagView(int position, Disease tag) {
        View convertView = null;
        int dp_5 = DensityUtil.dpToPx(getContext(), 5);
        // Selected tags get the edit layout, stretched to full width with 5dp margins on each
        // side; others get a plain chip in the main color.
        if (tag.isSelected) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_past_history_view, null);
            PastHistoryHolder2 holder = new PastHistoryHolder2(convertView);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp_5, dp_5, dp_5, dp_5);
            convertView.setLayoutParams(params);
            TextViewUtils.setText(holder.tagText, tag.name);
            holder.cancelView.setOnClickListener(view -> unselectDisease(tag, view));
            holder.removeIcon.setOnClickListener(view -> removeDisease(position, tag, view));
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView symptomTagContent = convertView.findViewById(R.id.tv_symptom_tag_content);
            symptomTagContent.setTextColor(getResources().getColor(R.color.common_main_color));
            symptomTagContent.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            TextViewUtils.setText(symptomTagContent, tag.name);
        }
        return convertView;
    }

    @Override
    protected void fillTagView(TextView textView, Disease item) {
        TextViewUtils.setText(textView, item.name);
    }

    /**
     * A tap on a shown suggestion does not add it here; the listener's selection is cleared with
     * null and 0, then the name goes to onTagCommit.
     */
    @Override
    protected void setShowTagClick(Disease tag) {
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(tag.name);
        }
    }

    /**
     * Each call inflates and adds one more alert view to midLayout.
     */
    public void showMidAlert() {
        View midAlertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(midAlertView);
        views.midLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies only each tag's name; with no tags the bean holds an empty list rather than null.
     */
    public PastMedicalHistoryBean getPastMedicalHistoryBean() {
        PastMedicalHistoryBean bean = new PastMedicalHistoryBean();
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> medicalHistories = new ArrayList<>();
        if (!ListUtils.isEmpty(editContent)) {
            for (Disease diseaseTag :
                    editContent) {
                PastMedicalHistoryBean.PastmedicalHistoryDetail detail = new PastMedicalHistoryBean.PastmedicalHistoryDetail();
                detail.name = diseaseTag.name;
                medicalHistories.add(detail);
            }
        }
        bean.otherMedicalHistories = medicalHistories;
        return bean;
    }


    @Override
    protected void onLastTagRemoved() {
        // The row is inflated only while bottomLayout is empty, so listeners and the search list
        // are bound once; later calls just refocus the input, show the keyboard and reveal the
        // row.
        if (views.bottomLayout.getChildCount() == 0) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = convertView.findViewById(R.id.et_add_tag);
            TextView tvDone = convertView.findViewById(R.id.tv_done);
            editText.setHint(R.string.case_input_past_history);
            searchList = convertView.findViewById(R.id.rv_symptom_search);
            bindInputEvents(editText, tvDone);
            initSearchList();
            views.bottomLayout.addView(convertView);
        }

        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText, getContext());
        views.bottomLayout.setVisibility(View.VISIBLE);
    }

    public void setContent(List<Disease> list) {
        if (ListUtils.isEmpty(list)) {
            updateDisplay(new ArrayList<>());
            return;
        }

        // Filters the caller's own list in place, so tags already added are removed from it too;
        // updateDisplay then filters its copy in showContent again.
        removeExisting(list);
        updateDisplay(list);
    }

    /**
     * 设置既往史回显使用
     */
    public void setPastMedicalHistoryBean(PastMedicalHistoryBean bean) {
        // Appends to the current tags without clearing them or checking for repeat names; a null
        // bean or empty list only refreshes. With supportExpand set, setIsExpend(false) runs after
        // the refresh.
        if (bean != null && !ListUtils.isEmpty(bean.otherMedicalHistories)) {
            for (PastMedicalHistoryBean.PastmedicalHistoryDetail detail : bean.otherMedicalHistories) {
                Disease tag = new Disease();
                tag.name = detail.name;
                editContent.add(tag);
            }
        }
        refreshTags();
        if (supportExpand) {
            setIsExpend(false);
        }

    }

    /**
     * 设置既往史回显使用
     */
    public void setPastMedicalHistoryBean(List<Disease> list) {
        // The list must be non-null, as the for-each dereferences it; entries are appended as
        // given, with no repeat check.
        for (Disease disease : list) {
            editContent.add(disease);
        }
        refreshTags();
        if (supportExpand) {
            setIsExpend(false);
        }
    }


    /**
     * Looks up the remove icon, cancel button and tag text once in the edit-style tag layout.
     */
    static class PastHistoryHolder2 {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagText;

        PastHistoryHolder2(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            cancelView = itemView.findViewById(R.id.tv_cancel);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }


}
