/*
 * Lets the user add free-text symptoms as selected tags, with server search suggestions while
 * typing. onEditTagRemoved inflates the input row and suggestion list into bottomLayout once,
 * wires their listeners, then focuses the input and shows the keyboard. Every text change goes to
 * searchSymptom, which sends a request for up to 12 matches and stamps it with an incremented
 * searchSeq. showSearchResults applies a response only if its stamp is still current, so late
 * replies to older keywords are dropped. Pressing Done or tapping a suggestion goes through
 * addSymptom, which rejects empty and duplicate values, appends a selected CaseTag and clears the
 * input; addEmptyItem then restores the trailing placeholder tag.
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
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class MbClinicalSymptomView extends MbMultipleChoiceWtihEidtTagView {
    /**
     * Built over the searchResults list itself in initSearchList, so clearing that list and
     * calling notifyDataSetChanged empties the visible suggestions.
     */
    protected SymptomSearchAdapter symptomAdapter;
    protected List<String> searchResults = new ArrayList<>();

    public MbClinicalSymptomView(@NonNull @NotNull Context context) {
        super(context);
        // Sets the placeholder text resource and the editTagRemoved flag used when tags are drawn.
        onPreInit();
    }

    public MbClinicalSymptomView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MbClinicalSymptomView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from onEditTagRemoved right after the input row is inflated, and only on that first
     * inflation, so each listener is attached once.
     */
    private void setupInputListeners(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The placeholder is re-added and the keyboard callback fires even when addSymptom
                // rejects the text; returning true consumes the Done action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptomText = editText.getText().toString().trim();
                    addSymptom(symptomText);
                    editText.clearFocus();
                    addEmptyItem();
                    if (null != keyBoardListener) {
                        keyBoardListener.onKeyBoard(false, editText);
                    }
                    return true;
                }
                return false;
            }
        });
        new KeyboardUtils.KeyboardListenerBuilder().bindView(this)
                .setCallback(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardChanged(boolean visible) {
                        // Only a focused input reacts, so keyboard changes caused by other fields
                        // are ignored; hiding the keyboard throws away unsent text and restores
                        // the placeholder tag.
                        if (editText.isFocused()) {
                            if (visible) {
                                editText.requestFocus();
                            } else {
                                editText.clearFocus();
                                editText.setText("");
                                addEmptyItem();
                            }
                            if (null != keyBoardListener) {
                                keyBoardListener.onKeyBoard(visible, editText);
                            }
                        }
                    }
                });

        editText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(v, hasFocus));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed, so "  cough " and "cough" count as the same keyword and do not
                // trigger a second request.
                String searchText = s.toString().trim();
                searchSymptom(searchText);
            }
        });
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        // Losing focus only hides the suggestions; the typed text is kept.
        if (!hasFocus) {
            hideSearchList();
        }
    }

    private void onSearchItemClick(int position, View v) {
        // Ignores taps on rows whose data has already been cleared, e.g. position 3 when only 2
        // results remain.
        if (searchResults.size() > position) {
            boolean addSuccess = addSymptom(searchResults.get(position));
            // If the chosen value is a duplicate, the suggestions stay open so another entry can
            // be picked.
            if (addSuccess) {
                searchResults.clear();
                symptomAdapter.notifyDataSetChanged();
                hideSearchList();
                addEmptyItem();
            }
        }
    }

    private void showSearchResults(int seq, List<String> symptoms) {
        // Example: typing "he" then "hea" sends requests with seq 1 and 2; if the reply for 1
        // arrives last, searchSeq is 2 and it is ignored.
        if (searchSeq == seq) {
            // Passes the same 0 and 12 that were sent with the searchSymptoms request.
            symptomAdapter.updateList(0, 12, symptoms);
            searchRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void hideSearchList() {
        searchRecycler.setVisibility(View.GONE);
    }

    // 添加症状
    public boolean addSymptom(String symptom) {
        if (TextUtils.isEmpty(symptom)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.please_input_symptom));
            return false;
        }
        // Duplicates are found by exact, case-sensitive text match against every tag already in
        // editContent, selected or not.
        for (MbAnswerData data : editContent) {
            if (data.caseTag != null && TextUtils.equals(data.caseTag.value, symptom)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_symptom_repetition_hint));
                return false;
            }
        }

        MbAnswerData answerData = new MbAnswerData();
        CaseTag caseTag = new CaseTag();
        caseTag.value = symptom;
        // isSelected makes createTagView draw the new tag in the selected style.
        caseTag.isSelected = true;
        caseTag.customerStatus = 1;
        answerData.caseTag = caseTag;
        editContent.add(editContent.size(), answerData);
        refreshView();
        hideEditView();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
        // Clearing the text fires afterTextChanged, which calls searchSymptom with an empty
        // string; that resets the keyword and bumps searchSeq, so any pending reply is discarded.
        addTagEditText.setText("");
        addTagEditText.clearFocus();
        KeyboardUtils.hideKeyboard(addTagEditText, getContext());
        return true;
    }

    protected void initSearchList() {
        symptomAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance().bind(getContext(), searchRecycler, symptomAdapter)
                .setOnItemClickListener((position, v) -> onSearchItemClick(position, v));
    }

    /**
     * Empty text cancels the search; a repeat of the current keyword is skipped; any other text
     * starts a new request.
     */
    protected void searchSymptom(String symptomText) {
        if (TextUtils.isEmpty(symptomText)) {
            // Resetting the keyword lets the same word be searched again after the field was
            // emptied.
            searchKeyword = null;
            searchSeq++;
            symptomAdapter.updateList(0, 0, null);
            return;
        }

        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, symptomText)) {
            return;
        }

        // The sequence number is copied into a local so the callback compares the value this
        // request was given, not a later one.
        int seq = ++searchSeq;
        searchKeyword = symptomText;
        RequestHelper.subscribe(ApiClient.getInstance().getApi().searchSymptoms(searchKeyword, 0, 12), r -> showSearchResults(seq, r));
    }

    @Override
    protected void onPreInit() {
        emptyTextRes = R.string.common_nothing_in;
        // With this true, createTagView does not give the last tag the hint colour until
        // addEmptyItem sets it to false.
        editTagRemoved = true;
    }

    @Override
    protected void onEditTagRemoved() {
        // The input row is inflated only when bottomLayout is still empty; later calls reuse
        // addTagEditText and searchRecycler.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEditText = view.findViewById(R.id.et_add_tag);
            searchRecycler = view.findViewById(R.id.rv_symptom_search);
            setupInputListeners(addTagEditText);
            initSearchList();
            viewHolder.bottomLayout.addView(view);
        }
        // Runs on every call, so reopening the input always focuses it and brings up the keyboard.
        addTagEditText.requestFocus();
        KeyboardUtils.showKeyboard(addTagEditText, getContext());
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);

    }
}
