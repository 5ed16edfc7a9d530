/*
 * Symptom tag picker with single selection, free-text entry and server-side search. Incoming tags
 * are merged into the inherited editContent list, followed by a trailing placeholder tag. Tapping
 * a tag makes it the only selected one. When onEditTagRemoved runs, it lazily inflates an input
 * with a result list; typed text flows through searchSymptoms, and replies are filtered by
 * requestId. Picking a result or pressing Done goes through addSymptom, after which
 * addOtherSymptomTag restores the placeholder and hides the input. OnSymptomChangeListener is
 * notified when tags are set or a symptom is accepted.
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

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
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

/**
 * 症状信息填写模块
 */

public class MbRadioTagView extends MedBrainTagView<CaseTag> {


    protected static int noSelectionIndex = -1;
    protected static int noMatchIndex = -2;

    protected EditText inputField;
    protected List<String> searchResults = new ArrayList<>();
    protected SymptomSearchAdapter searchAdapter;
    /**
     * Last query sent to the server. It is reset to null when the input is cleared, so typing the
     * same text again searches again.
     */
    protected String lastQuery;
    protected RecyclerView searchList;

    /**
     * Counter for search requests. Each new query and each clearing bumps it, and a reply is
     * applied only if the id it captured still equals this value.
     */
    protected int requestId = 0;
    protected String fieldKey;
    protected int fieldIndex;
    protected String unitKey;
    protected int unusedCount = 0;


    /**
     * Told about changes from setData with a non-empty list and from each accepted addSymptom.
     */
    protected OnSymptomChangeListener symptomChangeListener;


    public MbRadioTagView(@NonNull Context context) {
        this(context , null);
    }

    public MbRadioTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public MbRadioTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * Merges the tags like setData but without notifying symptomChangeListener.
     */
    public void setContent(List<CaseTag> symptomTags) {

        resetTags(symptomTags);
    }

    @Override
    public void setData(List<CaseTag> tags) {
        super.setData(tags);
        // The listener fires before the tags are merged, and only for a non-empty list.
        if (symptomChangeListener != null && !ListUtils.isEmpty(tags)) {
            symptomChangeListener.onSymptomChanged();
        }
        resetTags(tags);
    }

    /**
     * The caller's list is edited in place by removeExistingTags, so tags equal to ones already in
     * editContent are dropped before addAll. The placeholder is appended last, which is the
     * position createTagView paints in the hint color.
     */
    private void resetTags(List<CaseTag> symptomTags) {
        removeExistingTags(symptomTags);
        editContent.addAll(symptomTags);
        editContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
        refreshView();
    }

    public void setOnSymptomChange(OnSymptomChangeListener l) {
        symptomChangeListener = l;
    }


    @Override
    protected void bindTagView(TextView tagDescView, CaseTag tagItemBean) {
        TextViewUtils.setText(tagDescView, tagItemBean.value);
    }

    @Override
    protected void onEditTagRemoved() {

        // The input view is inflated only once; later calls reuse inputField and searchList, so
        // bindInput and initSearchList run a single time.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputField = (EditText) view.findViewById(R.id.et_add_tag);
            searchList = (RecyclerView) view.findViewById(R.id.rv_symptom_search);
            bindInput(inputField);
            initSearchList();
            viewHolder.bottomLayout.addView(view);
        }
        inputField.requestFocus();
        KeyboardUtils.showKeyboard(inputField, getContext());
        viewHolder.bottomLayout.setVisibility(VISIBLE);
    }

    /**
     * Re-appends the placeholder and sets editTagRemoved back to false, so createTagView again
     * paints the last tag in the hint color. It redraws through notifyDataChanged rather than
     * refreshView.
     */
    private void addOtherSymptomTag() {
        editTagRemoved = false;
        editContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
        tagAdapter.notifyDataChanged();
        viewHolder.bottomLayout.setVisibility(GONE);
    }

    private void bindInput(EditText input) {

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done the trimmed text goes to addSymptom. The placeholder is restored and the
                // input closed even when addSymptom rejects the text as empty or duplicate.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptomValue = input.getText().toString().trim();
                    addSymptom(symptomValue);
                    input.clearFocus();
                    addOtherSymptomTag();
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(false, input);
                    }
                    return true;
                }
                return false;
            }
        });

        new KeyboardUtils.KeyboardListenerBuilder().attach(MbRadioTagView.this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean isActive) {
                // Keyboard changes are ignored unless the input has focus. When the keyboard
                // hides, the typed text is discarded and the placeholder restored, as after Done.
                if (input.isFocused()) {
                    if (isActive) {
                        input.requestFocus();
                    } else {
                        input.clearFocus();
                        input.setText("");
                        addOtherSymptomTag();
                    }
                    if (keyBoardListener == null) {
                        return;
                    }
                    keyBoardListener.onKeyBoard(isActive, input);
                }
            }
        });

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
                // Every edit triggers a search; searchSymptoms itself skips a query equal to
                // lastQuery.
                String query = s.toString().trim();
                searchSymptoms(query);
            }
        });
    }

    @Override
    protected void onItemClick(CaseTag item, int position) {
        // Single choice: every tag, the placeholder included, is cleared before the tapped one is
        // marked.
        for (CaseTag tag : editContent) {
            tag.isSelected = false;
        }
        item.isSelected = true;
        refreshView();
    }


    @Override
    protected View createTagView(int position, CaseTag tagItemBean) {
        DensityUtil.dp2px(getContext(), 5);
        if (tagItemBean.isSelected) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);
            contentView.setTextColor(getResources().getColor(R.color.common_main_color));
            contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));

            StringBuilder stringBuilder = new StringBuilder();
            // With no detail only the value is shown. Otherwise the text is value, a full-width
            // colon and detail, and everything from value.length() to the end is recolored. For
            // value "Cough" and detail "3 days" the text has 12 chars, and chars 5 to 12 (colon
            // plus detail) take the secondary font color.
            if (StringUtils.isEmpty(tagItemBean.value) || StringUtils.isEmpty(tagItemBean.detail)) {
                TextViewUtils.setText(contentView, tagItemBean.value);
            } else {
                stringBuilder.append(tagItemBean.value);
                stringBuilder.append("：");
                stringBuilder.append(tagItemBean.detail);
                CharSequence charSequence = TextSpanHelper.colorRange(getContext(), stringBuilder, tagItemBean.value.length(), stringBuilder.length(), R.color.common_font_second_class);
                contentView.setText(charSequence);
            }
            return view;

        } else {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView contentView = view.findViewById(R.id.tv_symptom_tag_content);

            contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            TextViewUtils.setText(contentView, tagItemBean.value);

            // Only the final item is greyed, and only while editTagRemoved is false; that item is
            // the trailing placeholder.
            if (!editTagRemoved && position == editContent.size() - 1) {
                contentView.setTextColor(getResources().getColor(R.color.common_font_hite_class));
            }
            return view;
        }
    }


    private void initSearchList() {
        searchAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        // The adapter shares the searchResults list, so clearing that list and notifying the
        // adapter empties what is shown.
        RecyclerHelper.create().bind(getContext(), searchList, searchAdapter).setOnItemClickListener(this::onSearchItemClick);
    }

    private void onInputFocusChanged(View view, boolean focused) {
        if (!focused) {
            hideSearchList();
        }
    }

    private void onSearchItemClick(int position, View view) {
        // The size check ignores taps on positions beyond searchResults. The results are cleared
        // and the placeholder restored only when addSymptom accepts the value, so a duplicate
        // leaves the list open.
        if (searchResults.size() > position && addSymptom(searchResults.get(position))) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            hideSearchList();

            addOtherSymptomTag();
        }
    }

    /**
     * Returns false with a toast for empty text, or for a value equal to any existing tag's value,
     * the placeholder's text included. On success the new tag is appended as the only selected
     * one, and the callers in this class then append the placeholder after it. It also hides the
     * mid alert, notifies the listener, and clears and hides the input, so inputField must already
     * have been inflated by onEditTagRemoved.
     */
    public boolean addSymptom(String symptomValue) {

        if (TextUtils.isEmpty(symptomValue)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.please_input_symptom));
            return false;
        }
        for (CaseTag tag : editContent) {
            if (tag != null) {
                if (TextUtils.equals(tag.value, symptomValue)) {
                    ToastUtils.show(AppConfigStore.getInstance().getResString(com.galdalix.expert.widget.casetag.R.string.add_symptom_repetition_hint));
                    return false;
                }
            }
        }
        CaseTag tagItem = new CaseTag();
        tagItem.value = symptomValue;
        tagItem.isSelected = true;
        for (CaseTag tag : editContent) {
            tag.isSelected = false;
        }
        editContent.add(editContent.size(), tagItem);
        refreshView();
        hideMidAlert();
        if (symptomChangeListener != null) {
            symptomChangeListener.onSymptomChanged();
        }
        inputField.setText("");
        inputField.clearFocus();
        KeyboardUtils.hideKeyboard(inputField, getContext());
        return true;
    }

    private void onSearchResult(int currentRequest, List<String> result) {
        // Stale replies are dropped. Typing "fe" then "fev" sends requests 1 and 2; if reply 1
        // arrives last, requestId is already 2 and that reply is ignored.
        if (requestId == currentRequest) {
            searchAdapter.updateList(0, 12, result);
            searchList.setVisibility(VISIBLE);
        }
    }

    private void searchSymptoms(String query) {
        // Clearing the text resets lastQuery, bumps requestId so any reply still in flight is
        // discarded, and empties the adapter.
        if (TextUtils.isEmpty(query)) {
            lastQuery = null;
            requestId++;
            searchAdapter.updateList(0, 0, null);
        } else if (TextUtils.isEmpty(lastQuery) || !TextUtils.equals(lastQuery, query)) {
            // The local copy captures this request's id for the callback; the query is sent along
            // with the arguments 0 and 12.
            int requestId = ++this.requestId;
            lastQuery = query;
            RequestHelper.subscribe(ApiClient.getInstance().getApi().searchSymptoms(lastQuery, 0, 12), result -> onSearchResult(requestId, result));
        }
    }

    private void hideSearchList() {
        searchList.setVisibility(GONE);
    }

    /**
     * 显示中级中提示
     */
    public void showMidAlert() {
        // The alert layout is inflated once, and later calls only make it visible again.
        if (viewHolder.midLayout.getChildCount() == 0) {
            View midAlert = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            viewHolder.midLayout.addView(midAlert);
        }
        viewHolder.midLayout.setVisibility(VISIBLE);
    }

    protected void hideMidAlert() {
        if (viewHolder.midLayout.getVisibility() == VISIBLE) {
            viewHolder.midLayout.setVisibility(GONE);
        }
    }


    /**
     * Modifies the passed list: for each tag in editContent that the list contains by equals, one
     * matching entry is removed, so a tag repeated in the list keeps its other copies.
     */
    private void removeExistingTags(List<CaseTag> tag) {
        if (ListUtils.isEmpty(tag)) {
            return;
        }
        for (CaseTag item : editContent) {
            if (item != null && tag.contains(item)) {
                tag.remove(item);
            }
        }
    }

    private void removeExistingValues(List<String> values) {
        if (ListUtils.isEmpty(values)) {
            return;
        }
        for (CaseTag item : editContent) {
            if (item != null && values.contains(item.value)) {
                values.remove(item.value);
            }
        }
    }

    public interface OnSymptomChangeListener {
        void onSymptomChanged();
    }
}
