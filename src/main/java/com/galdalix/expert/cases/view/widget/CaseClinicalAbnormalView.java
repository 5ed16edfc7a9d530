/*
 * Edits a list of clinical abnormal findings as tags. Typing in the bottom input field sends a
 * paged search for inspection elements, and tapping a result adds it to editContent through
 * addAbnormal. createTagView then draws each edited entry in one of three ways: a check-report
 * block built by AuxiliaryExamListManager, an inline single-select or text/number editor while the
 * entry is selected, or a read-only coloured summary chip. Remove, cancel and confirm handlers
 * change the bean and call refreshTags, which empties the report manager before the base class
 * rebuilds the tags. requestSeq links each async search reply to the keyword that sent it.
 * selectedValue is shared with ValueSelectClickListener and ValueSelectCallback.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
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
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.model.cases.CaseTag;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.InspectionUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.InspectionElementSearchAdapter;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseAuxiliaryExaminationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CaseClinicalAbnormalView extends AnimationTagView<AbnormalStandardBean> {

    private TextView midTextView;
    private ImageView midImageView;
    /**
     * Created on the first createTagView call. Until then getInspectionResultData returns an empty
     * list and refreshTags skips clearing it.
     */
    private AuxiliaryExamListManager checkReportManager;

    /**
     * The same list instance is given to searchAdapter. onSearchItemClick reads from it by
     * position and clears it after an accepted add.
     */
    private List<AbnormalStandardBean> searchResults = new ArrayList<>();

    private View inputContainerView;
    private View midAlertView;
    /**
     * Raised by every search that sends a request and by every empty keyword. A reply is applied
     * only if the number it captured still equals this field. For example, typing "a" sends
     * request 1 and "ab" sends request 2; a late reply to request 1 then finds requestSeq at 2 and
     * is dropped.
     */
    private int requestSeq = 0;
    /**
     * searchKind, searchCategoryId and searchSubCategoryId are filled by setClinicalData and sent
     * with every search request. Before that call they hold null or 0.
     */
    private String searchKind;

    private String choiceType = "CHOICE";
    /**
     * The keyword of the last request sent. Typing the same keyword again sends nothing. It is
     * reset to null when the field empties, so retyping the word searches again.
     */
    private String lastKeyword;
    private String searchSubCategoryId;
    /**
     * Never null once setClinicalData has run, because a null argument is replaced with an empty
     * list.
     */
    private List<CaseTag> checkTags;

    private EditText inputEditText;
    private RecyclerView searchRecyclerView;
    private int searchCategoryId;
    private InspectionElementSearchAdapter searchAdapter;
    private AbnormalBody abnormalBody = new AbnormalBody();

    /**
     * Only results carrying these two request codes are forwarded by handleActivityResult to
     * checkReportManager.
     */
    private final int reportAddRequestCode = 0x1234;
    private final int reportEditRequestCode = 0x1235;
    /**
     * The label shown by the single-select editor built most recently. createTagView resets it for
     * every such editor, and ValueSelectCallback overwrites it with the dialog pick. One field
     * serves all single-select tags, so it holds whichever editor was built or picked last.
     */
    private String selectedValue = "";
    private OpenCheckReportListener openCheckReportListener;
    private ReportTagEditListener reportTagEditListener;

    public CaseClinicalAbnormalView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalAbnormalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the input area and the mid alert row once. initInputView also focuses the field and
     * makes the bottom layout visible.
     */
    public CaseClinicalAbnormalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        notifyOnAdd = true;
        initInputView();
        initMidView();
    }

    /**
     * Package-private so that ValueSelectClickListener can pick the dialog prompt and
     * ValueSelectCallback can store the pick.
     */
    String getSelectedValue() {
        return selectedValue;
    }

    void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Inflates the alert row into views.midLayout. Only its text view is clickable, and a tap
     * forwards to openCheckReportListener when one is set.
     */
    private void initMidView() {
        midAlertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_abnormal_mid_alert, null);
        midImageView = midAlertView.findViewById(R.id.iv_abnormal);
        midTextView = midAlertView.findViewById(R.id.tv_abnormal);
        midTextView.setOnClickListener(this::onMidAlertClick);
        views.midLayout.addView(midAlertView);
    }

    /**
     * The input layout is inflated only while the bottom layout has no child, so later calls reuse
     * the existing field. Every call still focuses it and shows the bottom layout.
     */
    private void initInputView() {
        if (views.bottomLayout.getChildCount() == 0) {
            inputContainerView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEditText = inputContainerView.findViewById(R.id.et_add_tag);
            inputEditText.setHint("添加其他");
            TextView doneTextView = inputContainerView.findViewById(R.id.tv_done);
            searchRecyclerView = inputContainerView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(inputEditText, doneTextView);
            initSearchAdapter();
            views.bottomLayout.addView(inputContainerView);
        }
        inputEditText.requestFocus();
        views.bottomLayout.setVisibility(VISIBLE);
    }

    /**
     * The IME Done action and the done text view both report the keyboard as hidden to
     * keyBoardListener. Returning true consumes Done; any other action returns false and falls
     * through to the default handling.
     */
    private void bindInputListeners(EditText inputEditText, TextView doneTextView) {
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(false, inputEditText);
                    }
                    return true;
                }
                return false;
            }
        });
        doneTextView.setOnClickListener(v -> onInputClick(inputEditText, v));
        // Losing focus hides both the result list and the whole input area.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(v, hasFocus));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty and cancels any
                // pending search.
                String key = s.toString().trim();
                search(key);
            }
        });
    }

    private void initSearchAdapter() {
        searchAdapter = new InspectionElementSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getHelper().bind(getContext(), searchRecyclerView, searchAdapter).setOnItemClickListener((position, v) -> onSearchItemClick(position, v));
    }

    private void onMidAlertClick(View v) {
        if (openCheckReportListener != null) {
            openCheckReportListener.open();
        }
    }

    /**
     * The name is read before removal, because remove shifts later entries. position is the index
     * captured when createTagView built this tag. The listener receives both the removed bean and
     * its name.
     */
    private void onStandardTagRemove(int position, AbnormalStandardBean s, View v) {
        String name = editContent.get(position).name;
        editContent.remove(position);
        clearPendingState();
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(s, position);
            tagEditListener.onTagTextInput(name);
        }
    }

    /**
     * Only leaves edit mode. The bean's value is not touched here, because onStandardValueSure is
     * the only handler that writes it from this editor.
     */
    private void onStandardCancel(AbnormalStandardBean s, View v) {
        s.setSelected(false);
        refreshTags();
    }


    /**
     * map goes from label to value (hashMap1 in createTagView). For example, with an option
     * labelled "High" whose value is "H", confirming "High" sets label "High" and value "H", then
     * sends onTagTextChanged(name, "H"). If the shown text is not a key in the map, value becomes
     * null and onTagTextChanged is skipped.
     */
    private void onStandardValueSure(StandardTagHolder holder, AbnormalStandardBean s, HashMap map, int position, View v) {
        final String localVale = holder.valueView.getText().toString().trim();
        s.label = localVale;
        s.setValue((String) map.get(localVale));
        s.setSelected(false);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(s, position);
            if (!StringUtils.isEmpty((String) map.get(localVale))) {
                tagEditListener.onTagTextChanged(s.name, (String) map.get(localVale));
            }
        }

    }

    private void onInputTagRemove(int position, AbnormalStandardBean s, View v) {
        String name = editContent.get(position).name;
        editContent.remove(position);
        clearPendingState();
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(s, position);
            tagEditListener.onTagTextInput(name);
        }
    }

    /**
     * The TextWatcher in createTagView has already written every keystroke into the bean, so
     * cancelling keeps the typed value and only leaves edit mode.
     */
    private void onInputCancel(AbnormalStandardBean s, View v) {
        s.setSelected(false);
        refreshTags();
    }

    /**
     * Sure is enabled only while the field is non-empty. Text that is only spaces trims to empty,
     * though, so the listener is told of the selection but gets no onTagTextChanged.
     */
    private void onInputSure(InputTagHolder holder, AbnormalStandardBean s, int position, View v) {
        final String value = holder.valueInput.getText().toString().trim();
        s.setValue(value);
        s.setSelected(false);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(s, position);
            if (!StringUtils.isEmpty(value)) {
                tagEditListener.onTagTextChanged(s.name, value);
            }
        }

    }

    private void onInputClick(EditText inputEditText, View v) {
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, inputEditText);
        }
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchResults();
        }
    }

    /**
     * The size check guards against a stale position after the result list changed. Results are
     * cleared only when addAbnormal accepts the item; a rejected duplicate leaves them visible.
     */
    private void onSearchItemClick(int position, View v) {
        if (searchResults.size() > position) {
            boolean isAdd = addAbnormal(searchResults.get(position));
            if (isAdd) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                inputEditText.clearFocus();
            }
        }
    }

    /**
     * 应用搜索结果到列表
     */
    private void applySearchResult(int requestId, List json) {
        // A newer search or an emptied field has raised requestSeq since this request was sent, so
        // the reply is outdated.
        if (requestSeq != requestId) {
            return;
        }
        // Passes the same 0 and 12 paging values that search sent with the request.
        searchAdapter.updateList(0, 12, json);
        searchRecyclerView.setVisibility(VISIBLE);
    }


    private void setAdapterData(List<AbnormalStandardBean> list1) {
        showContent.clear();
        showContent.addAll(list1);
        showContent.add(new AbnormalStandardBean("添加其他"));
        showAdapter.notifyDataChanged();
    }

    /**
     * 隐藏搜索结果
     */
    private void hideSearchResults() {
        // The null check allows for the search view not having been inflated yet. The input area
        // is hidden in every case.
        if (searchRecyclerView != null) {
            searchRecyclerView.setVisibility(GONE);
        }
        hideInputView();
    }

    /**
     * 清除已存在的数据
     */
    private void removeSelectedItems(List<AbnormalStandardBean> list) {
        if (ListUtils.isEmpty(list)) return;
        for (AbnormalStandardBean bean : editContent) {
            if (bean != null && list.contains(bean)) {
                list.remove(bean);
            }
        }
    }

    /**
     * 清除已存在的数据
     */
    private void removeSelectedEntries(List<AbnormalStandardBean> list) {
        if (ListUtils.isEmpty(list)) return;
        for (AbnormalStandardBean bean : editContent) {
            if (bean != null && list.contains(bean)) {
                list.remove(bean);
            }
        }
    }


    private void clearPendingState() {
    }

    /**
     * An empty keyword clears lastKeyword, raises requestSeq so that in-flight replies are
     * dropped, and empties the adapter. A keyword equal to the last one sends nothing.
     */
    private void search(String originKeyword) {
        if (TextUtils.isEmpty(originKeyword)) {
            lastKeyword = null;
            requestSeq++;
            searchAdapter.updateList(0, 0, null);
            return;
        }
        if (!TextUtils.isEmpty(lastKeyword) && TextUtils.equals(lastKeyword, originKeyword)) {
            return;
        }

        // r is a final copy of the new sequence number for the callback. applySearchResult
        // compares it with requestSeq when the reply arrives.
        final int r = ++requestSeq;
        lastKeyword = originKeyword;
        RequestHelper.subscribe(ApiClient.getInstance().getService().pageInspectionElements(lastKeyword, searchCategoryId, searchSubCategoryId,
                searchKind, 0, 12), result -> applySearchResult(r, result));
    }

    /**
     * 隐藏输入框
     */
    private void hideInputView() {
        // Runs whenever the input hides: from a check-report add, or when the field loses focus.
        // The entry comes back only when a click removed it, so it never appears twice.
        if (hasDisease && tagsCleared) {
            // hasDisease and tagsCleared are base-class state. The entry re-added here has the
            // same text as the input hint.
            showContent.add(new AbnormalStandardBean("添加其他"));
            showAdapter.notifyDataChanged();
        }
        // Reset on every hide, whether or not the entry was re-added. The next hide adds it again
        // only if tagsCleared is set to true in between.
        tagsCleared = false;
        views.bottomLayout.setVisibility(GONE);
    }

    /**
     * 选中标签
     */
    public boolean addAbnormal(AbnormalStandardBean abnormalStandardBean) {
        if (abnormalStandardBean.isCheckReport) {
            editContent.add(abnormalStandardBean);
            refreshTags();
            hideInputView();
        } else {
            if (editContent.contains(abnormalStandardBean)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_abnorma_repetition_hint));
                return false;
            } else {
                abnormalStandardBean.setSelected(true);
                editContent.add(abnormalStandardBean);
                refreshTags();
                // Clearing the text runs the TextWatcher with an empty key. That raises requestSeq
                // and empties the adapter, so a reply still in flight is discarded.
                inputEditText.setText("");
                // If the field had focus, this runs onInputFocusChange, which hides the results
                // and the input area.
                inputEditText.clearFocus();
                KeyboardUtils.hideSoftInput(inputEditText, getContext());
            }
        }
        if (tagEditListener != null) {
            tagEditListener.onTagRemoved(abnormalStandardBean);
        }
        return true;
    }


    @Override
    protected void onTagSelected(AbnormalStandardBean item, int position) {
        if (inputEditText != null && inputEditText.hasFocus()) {
            inputEditText.clearFocus();
        }
        if (editContent.size() > 0 && editContent.get(position).name.contains("TAG")) return;
        item.setSelected(true);
        refreshTags();

    }

    @Override
    protected View createTagView(int index, AbnormalStandardBean abnormalStandardBean) {
        View tagView = null;
        // activity comes from the base class, and the manager is created once and then reused for
        // every report block.
        if (checkReportManager == null) {
            checkReportManager = new AuxiliaryExamListManager(activity);
        }
        int dp = DensityUtil.dp2px(getContext(), 5);
        ConstraintLayout.MarginLayoutParams layoutParams;
        // Check-report beans read part without a null check. onLastTagRemoved always sets part.
        if (abnormalStandardBean.isCheckReport) {
            CaseAuxiliaryExaminationView examinationView = checkReportManager.createView(new AuxiliaryExamListManager.AuxiliaryActionListener() {
                @Override
                public void onConfirm() {
                    // The name is read before the loop, because the loop can remove entries. The
                    // loop removes every non-report bean that has a part and keeps everything
                    // else.
                    String name = editContent.get(index).name;
                    Iterator<AbnormalStandardBean> iterator = editContent.iterator();
                    while (iterator.hasNext()) {
                        AbnormalStandardBean bean = iterator.next();
                        if (!bean.isCheckReport && bean.part != null) {
                            iterator.remove();
                        }
                    }
                    if (tagEditListener != null) {
                        tagEditListener.onTagSelected(abnormalStandardBean, index);
                        tagEditListener.onTagTextInput(name);
                    }
                    refreshTags();
                }

                @Override
                public void onCancel() {
                    refreshTags();
                }
            }, abnormalStandardBean);
            // onLastTagRemoved sets isExpend to true, so a new report block opens expanded.
            boolean isExpend = abnormalStandardBean.part.isExpend;
            examinationView.setExpandedState(isExpend);
            return examinationView;
        } else {
            // An editor is built only for a selected entry with a name. Unselected or unnamed
            // entries get the summary chip below.
            if (abnormalStandardBean.isSelected() && !StringUtils.isEmpty(abnormalStandardBean.name)) {
                // Widget names are compared ignoring case. A selected entry whose widget matches
                // neither this pair nor TEXT/NUMBER leaves tagView null, and null is returned.
                if ("SINGLE_SELECT".equalsIgnoreCase(abnormalStandardBean.uiMetaData.widget) ||
                        "DROP_DOWN_SINGLE_SELECT".equalsIgnoreCase(abnormalStandardBean.uiMetaData.widget)) {
                    tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard, null);
                    StandardTagHolder holder = new StandardTagHolder(tagView);
                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(dp, dp, dp, dp);
                    tagView.setLayoutParams(layoutParams);
                    TextViewUtils.setText(holder.contentView, abnormalStandardBean.name);
                    holder.removeView.setOnClickListener(v -> onStandardTagRemove(index, abnormalStandardBean, v));
                    holder.cancelView.setOnClickListener(v -> onStandardCancel(abnormalStandardBean, v));
                    List<AbnormalStandardBean.ConstraintValueItemsBean> listConstraint = abnormalStandardBean.getConstraintValueItems();
                    List<String> list = new ArrayList<>();
                    // hashMap goes from value to label for display, and hashMap1 goes from label
                    // to value for onStandardValueSure. For example, an option labelled "High"
                    // with value "H" gives hashMap {"H":"High"} and hashMap1 {"High":"H"}. If a
                    // label or value repeats, the later option overwrites the earlier one.
                    HashMap<String, String> hashMap = new HashMap<>();
                    HashMap<String, String> hashMap1 = new HashMap<>();
                    if (listConstraint != null) {
                        for (AbnormalStandardBean.ConstraintValueItemsBean a : listConstraint) {
                            list.add(a.getLabel());
                            hashMap1.put(a.getLabel(), a.getValue());
                        }
                        for (AbnormalStandardBean.ConstraintValueItemsBean a : listConstraint) {
                            hashMap.put(a.getValue(), a.getLabel());
                        }
                    }

                    // A stored value shows its label. Failing that, the constraint value becomes
                    // the bean's value as a default and its label is shown.
                    selectedValue = "";
                    if (!StringUtils.isEmpty(abnormalStandardBean.getValue())) {
                        selectedValue = hashMap.get(abnormalStandardBean.getValue());
                    } else if (!StringUtils.isEmpty(abnormalStandardBean.getConstraintValue())) {
                        abnormalStandardBean.setValue(abnormalStandardBean.getConstraintValue());
                        selectedValue = hashMap.get(abnormalStandardBean.getConstraintValue());

                    }
                    if (!StringUtils.isEmpty(selectedValue)) {
                        TextViewUtils.setText(holder.valueView, selectedValue);
                    } else {
                        // Sure and Cancel are disabled and greyed until a label exists. A dialog
                        // pick re-enables only Sure, through ValueSelectCallback.
                        holder.sureView.setEnabled(false);
                        holder.cancelView.setEnabled(false);
                        holder.cancelView.setTextColor(getResources().getColor(R.color.common_ccc));
                        holder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                    }
                    // Without options the select row gets no click listener, so no dialog opens.
                    if (list.size() > 0) {

                        holder.selectLayout.setOnClickListener(new ValueSelectClickListener(this, list, holder));
                    }
                    holder.sureView.setOnClickListener(v -> onStandardValueSure(holder, abnormalStandardBean, hashMap1, index, v));
                } else if ("TEXT".equalsIgnoreCase(abnormalStandardBean.uiMetaData.widget) || "NUMBER".equalsIgnoreCase(abnormalStandardBean.uiMetaData.widget)) {
                    tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard_input, null);
                    InputTagHolder inputTagHolder = new InputTagHolder(tagView);
                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(dp, dp, dp, dp);
                    tagView.setLayoutParams(layoutParams);
                    inputTagHolder.removeView.setOnClickListener(v -> onInputTagRemove(index, abnormalStandardBean, v));
                    inputTagHolder.cancelView.setOnClickListener(v -> onInputCancel(abnormalStandardBean, v));
                    TextViewUtils.setText(inputTagHolder.contentView, abnormalStandardBean.name);
                    // Type 10 gets a signed-integer keyboard and type 20 a signed-decimal one. Any
                    // other type keeps the input type set in the layout.
                    if (10 == abnormalStandardBean.getType()) {
                        inputTagHolder.valueInput.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                    } else if (20 == abnormalStandardBean.getType()) {
                        inputTagHolder.valueInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                    }
                    // Uses the same default order as the single-select editor: stored value first,
                    // then the constraint value, which is also copied into the bean.
                    if (!TextUtils.isEmpty(abnormalStandardBean.getValue())) {
                        TextViewUtils.setText(inputTagHolder.valueInput, abnormalStandardBean.getValue());
                    } else if (!TextUtils.isEmpty(abnormalStandardBean.constraintValue)) {
                        abnormalStandardBean.setValue(abnormalStandardBean.getConstraintValue());
                        TextViewUtils.setText(inputTagHolder.valueInput, abnormalStandardBean.getConstraintValue());
                    } else {
                        inputTagHolder.sureView.setEnabled(false);
                        inputTagHolder.cancelView.setEnabled(false);
                        inputTagHolder.cancelView.setTextColor(getResources().getColor(R.color.common_ccc));
                        inputTagHolder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                    }
                    inputTagHolder.valueInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit is written to the bean at once, so its value changes
                            // before Sure is tapped. Sure follows whether the text is empty;
                            // Cancel is never re-enabled here.
                            abnormalStandardBean.setValue(s.toString());
                            if (!TextUtils.isEmpty(s)) {
                                inputTagHolder.sureView.setEnabled(true);
                                inputTagHolder.sureView.setTextColor(getResources().getColor(R.color.common_main_color));
                            } else {
                                inputTagHolder.sureView.setEnabled(false);
                                inputTagHolder.sureView.setTextColor(getResources().getColor(R.color.common_ccc));
                            }
                        }
                    });
                    String unit = abnormalStandardBean.unit == null ? "" : abnormalStandardBean.unit;
                    TextViewUtils.setText(inputTagHolder.unitView, unit);
                    inputTagHolder.sureView.setOnClickListener(v -> onInputSure(inputTagHolder, abnormalStandardBean, index, v));
                }
            } else {
                // Read-only chip. The name keeps its colour, and the text from the end of the name
                // to the end of the string is given to colorRange.
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView contentTextView = tagView.findViewById(R.id.tv_symptom_tag_content);
                contentTextView.setTextColor(getResources().getColor(R.color.common_main_color));
                contentTextView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
                SpannableString spannableString = null;
                StringBuilder s = new StringBuilder();
                s.append(abnormalStandardBean.name);
                int state = InspectionUtil.judgeLevel(abnormalStandardBean.normalValue, abnormalStandardBean.type, abnormalStandardBean.value);
                // For a TEXT widget with value type 16 the text is built as "name: value unit ".
                // For example, name "Na", value "150" and unit "mmol/L" give "Na: 150 mmol/L ".
                // The trailing space is the character that the arrow ImageSpan replaces.
                if (abnormalStandardBean.uiMetaData != null && TextUtils.equals(abnormalStandardBean.uiMetaData.widget, "TEXT") && InspectionUtil.getValueType(abnormalStandardBean.type) == 16) {
                    String unit = abnormalStandardBean.unit == null ? "" : abnormalStandardBean.unit;
                    s.append(": ");
                    s.append(abnormalStandardBean.value);
                    s.append(" ");
                    s.append(unit);
                    s.append(" ");
                    spannableString = TextSpanHelper.colorRange(getContext(), s, abnormalStandardBean.name.length(), s.length(), R.color.common_font_main_class);
                    // judgeLevel state 3 draws the up-arrow drawable and state 4 the down-arrow
                    // drawable. Any other state draws no arrow.
                    if (state == 3) {
                        Drawable upDrawable = getResources().getDrawable(R.drawable.doctor_show_up_arrow);
                        upDrawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                        ImageSpan imageSpan = new ImageSpan(upDrawable, ImageSpan.ALIGN_BASELINE);
                        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (state == 4) {
                        Drawable downDrawable = getResources().getDrawable(R.drawable.doctor_show_down_arrow);
                        downDrawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                        ImageSpan imageSpan = new ImageSpan(downDrawable, ImageSpan.ALIGN_BASELINE);
                        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else if (abnormalStandardBean.uiMetaData != null && InspectionUtil.getValueType(abnormalStandardBean.type) == 17) {
                    s.append(": ");
                    if (!TextUtils.isEmpty(abnormalStandardBean.label)) {
                        s.append(abnormalStandardBean.label);
                    } else {
                        s.append(abnormalStandardBean.value);
                    }

                    if (abnormalStandardBean.unit != null && !StringUtils.isEmpty(abnormalStandardBean.unit)) {
                        s.append(" ");
                        s.append(abnormalStandardBean.unit);
                    }
                    spannableString = TextSpanHelper.colorRange(getContext(), s, abnormalStandardBean.name.length(), s.length(), R.color.common_font_main_class);
                } else {
                    s.append(": ");
                    s.append(abnormalStandardBean.value);
                    if (!StringUtils.isEmpty(abnormalStandardBean.name)) {
                        spannableString = TextSpanHelper.colorRange(getContext(), s, abnormalStandardBean.name.length(), s.length(), R.color.common_font_main_class);
                    } else {
                        spannableString = TextSpanHelper.colorRange(getContext(), s, 1, s.length(), R.color.common_font_main_class);
                    }
                }
                contentTextView.setText(spannableString);
            }
        }
        return tagView;

    }

    /**
     * The host must route its activity results here. Only RESULT_OK with one of the two report
     * request codes reaches checkReportManager; anything else is ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == reportAddRequestCode || requestCode == reportEditRequestCode) {
                checkReportManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 获取临床异常字段
     */
    public LinkedList<AbnormalStandardBean> getClinicalAbnormalList() {
        // Returns the live edited list itself, not a copy, so a caller's changes alter this view's
        // state.
        return editContent;
    }

    /*
        Bean转化
    */
    public List<AuxiliaryExaminationPart> getInspectionResultData() {
        // One part for each view the report manager currently holds. The list is empty until a
        // report block has been built.
        List<AuxiliaryExaminationPart> list = new ArrayList<>();
        if (checkReportManager != null) {
            for (CaseAuxiliaryExaminationView view : checkReportManager.getViews()) {
                list.add(view.getPartContent());
            }
        }
        return list;
    }

    /**
     * 设置临床异常列表
     */
    public void setClinicalData(LinkedList<AbnormalStandardBean> abnormalStandardBeans, String category, int subjectId, String subCategoryId, List<CaseTag> list) {
        if (!ListUtils.isEmpty(abnormalStandardBeans)) {
            removeSelectedItems(abnormalStandardBeans);
            if (hasDisease) {
                abnormalStandardBeans.add(new AbnormalStandardBean("添加其他"));
            }
            setDownData(abnormalStandardBeans);
        } else {
            if (hasDisease) {
                List<AbnormalStandardBean> beanList = new ArrayList<>();
                beanList.add(new AbnormalStandardBean("添加其他"));
                setDownData(beanList);
            } else {
                abnormalStandardBeans = abnormalStandardBeans == null ? new LinkedList<AbnormalStandardBean>() : abnormalStandardBeans;
                showContent.clear();
                setDownData(abnormalStandardBeans);
            }
        }
        this.searchKind = category;
        this.searchCategoryId = subjectId;
        this.searchSubCategoryId = subCategoryId;
        if (list == null) {
            this.checkTags = new ArrayList<>();
        } else {
            this.checkTags = list;
        }
    }

    /**
     * 创建tagView 填充标签内容
     */
    @Override
    protected void fillTagView(TextView textView, AbnormalStandardBean bean) {
        TextViewUtils.setText(textView, bean.name);
    }

    @Override
    public void refreshTags() {
        if (checkReportManager != null) checkReportManager.clear();
        super.refreshTags();

    }

    @Override
    protected void onLastTagRemoved() {
        AbnormalStandardBean at = new AbnormalStandardBean();
        at.name = "TAG" + editContent.size() + "1";
        AuxiliaryExaminationPart part = new AuxiliaryExaminationPart();
        part.isExpend = true;
        at.part = part;
        at.isCheckReport = true;
        addAbnormal(at);
    }

    public void setOnOpenCheckReport(OpenCheckReportListener openCheckReportListener) {
        this.openCheckReportListener = openCheckReportListener;
    }

    public void setOnReportTagEditChange(ReportTagEditListener reportTagEditListener) {
        this.reportTagEditListener = reportTagEditListener;
    }

    @Override
    protected void setShowTagClick(AbnormalStandardBean item) {
        clearPendingState();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(item.name);
        }
    }

    /**
     * true shows the add icon and add-report text, and false shows the edit icon and edit-report
     * text.
     */
    public void setShowMidView(boolean showMidView) {
        if (showMidView) {
            midImageView.setImageDrawable(getResources().getDrawable(R.drawable.add_white_circle_green));
            TextViewUtils.setText(midTextView, getResources().getString(R.string.case_add_check_report));
        } else {
            midImageView.setImageDrawable(getResources().getDrawable(R.drawable.common_edit_check_report));
            TextViewUtils.setText(midTextView, getResources().getString(R.string.case_edit_check_report));
        }
    }

    public interface OpenCheckReportListener {
        void open();
    }

    public interface ReportTagEditListener<A> {
        void onTagAdded(String value);

        void onTagRemoved(String value);
    }

    /**
     * Holds the views of the single-select editor layout, looked up once per built tag.
     */
    static class StandardTagHolder {
        ImageView removeView;
        TextView contentView;
        TextView valueView;
        ConstraintLayout selectLayout;
        TextView cancelView;
        TextView sureView;

        StandardTagHolder(View view) {
            removeView = view.findViewById(R.id.iv_remove);
            contentView = view.findViewById(R.id.tv_content_tag_standard);
            valueView = view.findViewById(R.id.tv_standard_value);
            selectLayout = view.findViewById(R.id.cl_select);
            cancelView = view.findViewById(R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }

    /**
     * Holds the views of the text/number editor layout. Its ids match the single-select holder
     * except for the value input and the unit.
     */
    static class InputTagHolder {
        ImageView removeView;
        TextView contentView;
        EditText valueInput;
        TextView unitView;
        TextView cancelView;
        TextView sureView;

        InputTagHolder(View view) {
            removeView = view.findViewById(R.id.iv_remove);
            contentView = view.findViewById(R.id.tv_content_tag_standard);
            valueInput = view.findViewById(R.id.et_standard_value);
            unitView = view.findViewById(R.id.tv_unit);
            cancelView = view.findViewById(R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
        }
    }
}
