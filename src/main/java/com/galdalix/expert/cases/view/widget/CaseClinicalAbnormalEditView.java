/*
 * Edits a list of abnormal inspection items, shown as tags in a flow layout, with a search box for
 * adding items. tagList feeds the TagAdapter, and while the input is hidden its last entry is an
 * extra bean built from the case_other_abnormal string. Tapping that last tag removes it and opens
 * the input. Typed keywords are sent to pageInspectionElements, and only the newest reply is
 * shown. Picking a result appends it in edit mode, and losing focus closes the input and puts the
 * extra entry back. Tapping any other tag opens an inline editor: a label picker when
 * constraintType is 20, otherwise a text field. Confirming writes the value into the bean and
 * returns it to a summary tag.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.InspectionUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.view.TabFilterHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseAnimationTagEditViewBinding;
import com.galdalix.expert.cases.view.adapter.InspectionElementSearchAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseClinicalAbnormalEditView extends FrameLayout {

    private TextView titleView;
    private CaseAnimationTagEditViewBinding binding;

    private EditText tagInput;
    private ImageView closeIcon;
    private View inputRoot;
    private RecyclerView searchList;
    private View bottomView;

    private List<AbnormalStandardBean> searchResults = new ArrayList<>();
    private InspectionElementSearchAdapter searchAdapter;

    /**
     * Keyword of the last search sent, kept so the same trimmed text is not requested twice in a
     * row; null after the box is emptied.
     */
    private String lastKeyword;
    /**
     * Increases once per search that is sent, and when the keyword is cleared. onSearchResult uses
     * it to drop replies that are no longer the latest.
     */
    private int requestSeq = 0;
    private List<CaseTag> caseTags;
    private AbnormalBody abnormalBody = new AbnormalBody();

    private String sourceCode;
    private int sourceType;
    private String departmentCode;

    /**
     * Not read by the constraint tag views. Each of them keeps its current selection in its own
     * holder.
     */
    private String selectedValue = "";


    /**
     * Backs the tag adapter. While inputShown is false the last entry is the extra bean that
     * collapseInput or resetTags appends, and getTagEditList drops it.
     */
    protected List<AbnormalStandardBean> tagList = new ArrayList<>();
    protected TagAdapter<AbnormalStandardBean> tagAdapter;
    /**
     * True from the tap on the last tag until the input box loses focus; decides whether tagList
     * currently ends with the extra entry.
     */
    protected boolean inputShown = false;

    public CaseClinicalAbnormalEditView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalAbnormalEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalAbnormalEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTagFlow(context);
        initViews();
    }

    private void initViews() {
        // Adds the search input only once, so the bottom container never holds two copies.
        if (binding.llBottom.getChildCount() == 0) {
            inputRoot = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            tagInput = inputRoot.findViewById(R.id.et_add_tag);
            tagInput.setHint("请输入指标项名称");
            searchList = inputRoot.findViewById(R.id.rv_symptom_search);

            bindInputListeners(tagInput);

            initSearchList();

            binding.llBottom.addView(inputRoot);
        }

        // The input area starts hidden and is shown only by showInput.
        binding.llBottom.setVisibility(GONE);
    }

    /**
     * Does nothing unless the input is open, so the extra entry is appended at most once per
     * opening and stays the last item.
     */
    private void collapseInput() {
        if (inputShown) {
            inputShown = false;
            tagList.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_abnormal)));
            tagAdapter.notifyDataChanged();
            binding.llBottom.setVisibility(GONE);
        }

    }

    private void bindInputListeners(EditText textView) {
        // The Done key only drops focus; the focus listener then hides the results and closes the
        // input.
        textView.setOnEditorActionListener((textView1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus();
                return true;
            }
            return false;
        });
        textView.setOnFocusChangeListener(this::onFocusChanged);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the setText("") in addTag, runs a search on the trimmed
                // text. Blank text clears the results instead of making a request.
                String trim = editable.toString().trim();
                search(trim);
            }
        });
    }

    private void initSearchList() {
        searchAdapter = new InspectionElementSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance().bind(getContext(), searchList, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);

    }

    private void initTagFlow(Context context) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = CaseAnimationTagEditViewBinding.inflate(inflater, this, true);

        tagAdapter = new TagAdapter<AbnormalStandardBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, AbnormalStandardBean t) {
                return createTagView(position, t);
            }
        };
        binding.tagEdit.setOnTagClickListener(this::onTagClick);
        binding.tagEdit.setAdapter(tagAdapter);
    }

    /*
        以下操作标签部分
     */

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // The last position is the extra entry only while the input is hidden. Tapping it swaps
        // the entry out for the search box. Any other tap puts that bean into edit mode.
        if (!inputShown && position == tagList.size() - 1) {
            tagList.remove(position);
            inputShown = true;
            tagAdapter.notifyDataChanged();
            showInput();
        } else {
            AbnormalStandardBean bean = tagList.get(position);
            selectTag(bean);
        }
        // Returns false, so the click is reported as not consumed.
        return false;
    }

    /**
     * The position is the one captured when the tag view was built. refreshTags redraws the tags
     * after the removal, so later views get fresh positions.
     */
    private void onRemoveTag(int position, View view) {
        AbnormalStandardBean bean = tagList.get(position);
        String name = bean.name;

        tagList.remove(position);
        refreshTags();
    }

    /**
     * Focus is cleared before redrawing. If the search box had focus, collapseInput runs first and
     * appends the extra entry, so it is included in the same redraw.
     */
    private void refreshTags() {
        if (tagInput != null && tagInput.hasFocus()) {
            tagInput.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    /*
        以下输入部分
     */

    private void onFocusChanged(View view, boolean hasFocus) {
        // Losing focus hides the results and closes the input.
        if (!hasFocus) {
            hideSearch();
        }
    }

    private void hideSearch() {
        if (searchList != null) {
            searchList.setVisibility(GONE);
        }
        collapseInput();
    }

    /**
     * Drops replies whose sequence number is not the latest. For example, if "a" is sent as 1 and
     * "ab" as 2, a late reply for 1 is ignored because requestSeq is 2. It passes the same 0 and
     * 12 that the request used.
     */
    private void onSearchResult(int seq, List<AbnormalStandardBean> data) {
        if (requestSeq == seq) {
            searchAdapter.updateList(0, 12, data);
            searchList.setVisibility(VISIBLE);
        }
    }

    private void onSearchItemClick(int position, View view) {
        // Guards against a click that arrives after the result list was cleared or shortened.
        if (searchResults.size() <= position) {
            return;
        }
        AbnormalStandardBean bean = searchResults.get(position);
        // The results are cleared only when the bean was really added. A duplicate leaves the list
        // and the focus as they are, after the toast.
        if (addTag(bean)) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            tagInput.clearFocus();
        }
    }

    /**
     * Sends one paged request (page 0, size 12) per new non-empty keyword and tags it with a fresh
     * sequence number.
     */
    private void search(String trim) {
        if (TextUtils.isEmpty(trim)) {
            lastKeyword = null;
            requestSeq++;
            // Bumping requestSeq here also voids any request still in flight, so its reply cannot
            // refill the emptied list.
            searchAdapter.updateList(0, 0, null);
            return;
        }

        // Repeating the same trimmed keyword, for example after a trailing space is added, sends
        // no new request.
        if (!TextUtils.isEmpty(lastKeyword) && TextUtils.equals(lastKeyword, trim)) {
            return;
        }

        // The local copy is captured by the callback lambda, so each reply carries the number it
        // was sent with.
        int currSeq = ++requestSeq;
        lastKeyword = trim;
        RequestHelper.subscribe(
                ApiClient
                        .getInstance()
                        .getService()
                        .pageInspectionElements(
                                lastKeyword,
                                sourceType,
                                departmentCode,
                                sourceCode,
                                0,
                                12
                        ),
                (List<AbnormalStandardBean> data) -> {
                    onSearchResult(currSeq, data);
                }
        );
    }

    /**
     * Focus is requested before the keyboard is shown, so the keyboard attaches to the search box.
     */
    protected void showInput() {
        tagInput.requestFocus();
        KeyboardUtils.showSoftInput(tagInput, getContext());
        binding.llBottom.setVisibility(VISIBLE);
    }

    // region 公共方法

    /**
     * 设置初始数据
     */
    public void setInitialData(List<AbnormalStandardBean> initialData,
                               String sourceCode,
                               int sourceType,
                               String departmentCode) {
        // A null list leaves the current tags untouched but still stores the three search
        // parameters.
        if (initialData != null) {
            // Removes entries from the caller's own list, not from a copy.
            removeExistingTags(initialData);
            resetTags(initialData);
        }
        this.sourceCode = sourceCode;
        this.sourceType = sourceType;
        this.departmentCode = departmentCode;
    }

    /**
     * Returns a copy, so changes to the result do not touch tagList.
     */
    public List<AbnormalStandardBean> getTagEditList() {
        List<AbnormalStandardBean> result = new ArrayList<>(tagList);
        // The extra entry is present only while the input is closed, so it is dropped just then.
        // For example, [A, B, extra] becomes [A, B].
        if (!inputShown && result.size() > 0) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    /**
     * Replaces every tag and appends a fresh extra entry, leaving tagList in the closed-input
     * shape. Callers must also keep inputShown false for getTagEditList to trim correctly.
     */
    private void resetTags(List<AbnormalStandardBean> initialData) {
        tagList.clear();
        tagList.addAll(initialData);
        tagList.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_abnormal)));
        tagAdapter.notifyDataChanged();
    }

    private void removeExistingTags(List<AbnormalStandardBean> initialData) {
        // 去掉已在标签列表中的项
        if (ListUtils.isEmpty(initialData)) {
            return;
        }
        // Matching uses equals through contains and remove, checked against the tags held before
        // resetTags clears them.
        for (AbnormalStandardBean selectedTag : tagList) {
            if (selectedTag != null) {
                if (initialData.contains(selectedTag)) {
                    initialData.remove(selectedTag);
                }
            }
        }
    }

    /**
     * Duplicates are found with equals through contains, show a toast and return false.
     */
    public boolean addTag(AbnormalStandardBean bean) {
        if (tagList.contains(bean)) {
            ToastUtils.show(AppConfigStore.getInstance().
                    getResString(R.string.add_abnorma_repetition_hint));
            return false;
        }
        // The new tag starts selected, so createTagView draws it as an editor right away.
        bean.setSelected(true);
        tagList.add(bean);
        refreshTags();
        // Clearing the text starts a blank search, which bumps requestSeq and empties the results.
        // Clearing the focus then closes the input.
        tagInput.setText("");
        tagInput.clearFocus();
        KeyboardUtils.hideSoftInput(tagInput, getContext());
        return true;
    }

    protected void selectTag(AbnormalStandardBean bean) {
        if (tagInput != null && tagInput.hasFocus()) {
            tagInput.clearFocus();
        }
        bean.setSelected(true);
        refreshTags();
    }

    /**
     * Builds one tag view for a position and chooses among four forms. An item named exactly
     * "添加指标项" gets a plain framed tag. A selected item gets a constraint picker or a value input.
     * Any other item gets a summary of its name and value.
     */
    protected View createTagView(int index, AbnormalStandardBean item) {
        View tagView;
        int margin = DensityUtil.dp2px(getContext(), 5);
        if ("添加指标项".equals(item.name)) {
            tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = tagView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            textView.setText(item.name);
        } else if (item.isSelected()) {
            // A constraintType of 20 picks the label-picker editor; any other value uses the
            // free-text editor.
            if (20 == item.getConstraintType()) {
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard, null);
                ConstraintTagHolder vHolder = new ConstraintTagHolder(tagView);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(params);

                TextViewUtils.setText(vHolder.contentText, item.name);

                // The index is fixed in this listener, so it stays valid only until tagList
                // changes. Each change is followed by refreshTags, which redraws the tags.
                vHolder.removeIcon.setOnClickListener(v -> onRemoveTag(index, v));
                vHolder.cancelText.setOnClickListener(v -> onCancelConstraint(item, v));

                List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItems = item.getConstraintValueItems();
                List<String> labels = new ArrayList<>();
                HashMap<String, String> valueLabelMap = new HashMap<>();
                HashMap<String, String> labelValueMap = new HashMap<>();

                // Two maps translate between stored values and shown labels. For example, label
                // "High" with value "H" maps "H"→"High" and "High"→"H". With duplicate keys, the
                // later item wins.
                if (constraintValueItems != null) {
                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItems) {
                        labels.add(bean.getLabel());
                        labelValueMap.put(bean.getLabel(), bean.getValue());
                    }
                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItems) {
                        valueLabelMap.put(bean.getValue(), bean.getLabel());
                    }
                }

                // The holder keeps the label for the item's current value. It is null when the
                // value has no matching item, and then Sure and Cancel start disabled.
                vHolder.selectedValue = valueLabelMap.get(item.getValue());
                if (StringUtils.isEmpty(vHolder.selectedValue)) {
                    vHolder.sureText.setEnabled(false);
                    vHolder.cancelText.setEnabled(false);
                    vHolder.cancelText.setTextColor(getResources().getColor(R.color.common_ccc));
                    vHolder.sureText.setTextColor(getResources().getColor(R.color.common_ccc));
                } else {
                    TextViewUtils.setText(vHolder.valueText, vHolder.selectedValue);
                }

                // With no constraint items, the picker row gets no click listener, so no value can
                // be chosen.
                if (labels.size() > 0) {
                    vHolder.selectLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TabFilterHelper.showSelectPopup(
                                    getContext(),
                                    TextUtils.isEmpty(vHolder.selectedValue) ? getContext().getString(R.string.common_please_select) : vHolder.selectedValue,
                                    labels,
                                    vHolder.valueText,
                                    0.5f
                                    , new ResultCallback<String>() {
                                        @Override
                                        public void call(String s) {
                                            // Picking a label only updates the holder and the
                                            // view. The bean changes when Sure is pressed.
                                            vHolder.selectedValue = s;
                                            TextViewUtils.setText(vHolder.valueText, s);
                                            vHolder.sureText.setEnabled(true);
                                            vHolder.sureText.setTextColor(getResources().getColor(R.color.common_main_color));
                                        }
                                    });
                        }
                    });
                }

                // On Sure, the label shown in valueText is mapped back to its value through
                // labelValueMap.
                vHolder.sureText.setOnClickListener(v -> onConfirmConstraint(vHolder, item, labelValueMap, v));
            } else {
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard_input, null);
                InputTagHolder vHolder = new InputTagHolder(tagView);

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(params);

                vHolder.removeIcon.setOnClickListener(v -> onRemoveInputTag(index, v));
                vHolder.cancelText.setOnClickListener(v -> onCancelInput(item, v));

                TextViewUtils.setText(vHolder.contentText, item.name);

                // A type of 10 allows signed whole numbers and 20 adds decimals. Other types keep
                // the layout's input type.
                if (10 == item.getType()) {
                    vHolder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else if (20 == item.getType()) {
                    vHolder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // With no stored value, both buttons start disabled and grey. Typing later
                // re-enables only Sure.
                if (!TextUtils.isEmpty(item.getValue())) {
                    TextViewUtils.setText(vHolder.valueInput, item.getValue());
                } else {
                    vHolder.sureText.setEnabled(false);
                    vHolder.cancelText.setEnabled(false);
                    vHolder.cancelText.setTextColor(getResources().getColor(R.color.common_ccc));
                    vHolder.sureText.setTextColor(getResources().getColor(R.color.common_ccc));
                }

                vHolder.valueInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every keystroke is written into the bean at once, so Cancel only leaves
                        // edit mode and does not undo what was typed.
                        item.setValue(s.toString());
                        if (!TextUtils.isEmpty(s)) {
                            vHolder.sureText.setEnabled(true);
                            vHolder.sureText.setTextColor(getResources().getColor(R.color.common_main_color));
                        } else {
                            vHolder.sureText.setEnabled(false);
                            vHolder.sureText.setTextColor(getResources().getColor(R.color.common_ccc));
                        }
                    }
                });


                String unit = "";
                if (item.unit != null) {
                    unit = item.unit;
                }
                TextViewUtils.setText(vHolder.unitText, unit);

                // Sure stores the trimmed text, which overwrites the untrimmed text the watcher
                // saved.
                vHolder.sureText.setOnClickListener(v -> onConfirmInput(vHolder, item, v));
            }
        } else {
            tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);

            TextView textView = tagView.findViewById(R.id.tv_symptom_tag_content);
            textView.setTextColor(getResources().getColor(R.color.common_main_color));
            textView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));

            // The summary text starts with the name. colorRange then colours from the end of the
            // name to the end of the text.
            StringBuilder builder = new StringBuilder();
            builder.append(item.name);
            int result = InspectionUtil.judgeLevel(item.normalValue, item.type, item.value);
            SpannableString spannableString;
            // Applies only to a TEXT widget whose value type maps to 16, and shows "name: value
            // unit ". For example, "X", "5", "mg" gives "X: 5 mg ".
            if (item.uiMetaData != null && TextUtils.equals(item.uiMetaData.widget, "TEXT") && InspectionUtil.getValueType(item.type) == 16) {
                String unit = "";
                if (item.unit != null) {
                    unit = item.unit;
                }
                builder.append(": ");
                builder.append(item.value);
                builder.append(" ");
                builder.append(unit);
                // The trailing space gives the arrow ImageSpan a character to cover.
                builder.append(" ");
                spannableString = TextSpanHelper.colorRange(getContext(),
                        builder,
                        item.name.length(),
                        builder.length(),
                        R.color.common_font_main_class);
                // Only judgeLevel results 3 and 4 add an arrow, the up and the down drawable. Any
                // other result leaves the trailing space as text.
                if (result == 3) {
                    Drawable drawable = getResources().getDrawable(R.drawable.doctor_show_up_arrow);
                    // The drawable is drawn from 10dp to 20dp across and 12dp high, so it sits
                    // 10dp to the right of the span's start.
                    drawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                    ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (result == 4) {
                    Drawable drawable = getResources().getDrawable(R.drawable.doctor_show_down_arrow);
                    drawable.setBounds(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 12));
                    ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (item.uiMetaData != null && InspectionUtil.getValueType(item.type) == 17) {
                builder.append(": ");
                if (!TextUtils.isEmpty(item.label)) {
                    builder.append(item.label);
                } else {
                    builder.append(item.value);
                }

                spannableString = TextSpanHelper.colorRange(
                        getContext(),
                        builder,
                        item.name.length(),
                        builder.length(),
                        R.color.common_font_main_class);
            } else {
                // An empty value leaves just the name, and the coloured range is then empty.
                if (!StringUtils.isEmpty(item.value)) {
                    builder.append(": ");
                    builder.append(item.value);
                }
                spannableString = TextSpanHelper.colorRange(getContext(),
                        builder,
                        item.name.length(),
                        builder.length(),
                        R.color.common_font_main_class);

            }
            textView.setText(spannableString);
        }
        return tagView;
    }

    private void onRemoveInputTag(int position, View v) {
        AbnormalStandardBean bean = tagList.get(position);
        String name = bean.name;

        tagList.remove(position);
        refreshTags();
    }

    /**
     * Leaves edit mode without using the picked label, so the bean keeps its earlier value.
     */
    private void onCancelConstraint(AbnormalStandardBean bean, View v) {
        bean.setSelected(false);
        refreshTags();
    }

    /**
     * The label is stored as well as its mapped value. A label not in the map stores a null value.
     */
    private void onConfirmConstraint(ConstraintTagHolder vHolder, AbnormalStandardBean item, HashMap<String, String> labelValueMap, View v) {
        String label = vHolder.valueText.getText().toString().trim();
        item.label = label;
        item.setValue(labelValueMap.get(label));
        item.setSelected(false);
        refreshTags();
    }

    private void onConfirmInput(InputTagHolder vHolder, AbnormalStandardBean item, View v) {
        String value = vHolder.valueInput.getText().toString().trim();
        item.setValue(value);

        item.setSelected(false);
        refreshTags();
    }

    /**
     * Only leaves edit mode. The typed text is already in the bean through the watcher.
     */
    private void onCancelInput(AbnormalStandardBean item, View v) {
        item.setSelected(false);
        refreshTags();
    }

    /**
     * Holds the views of the free-text editor, looked up once for each built tag view.
     */
    static class InputTagHolder {
        ImageView removeIcon;
        TextView contentText;
        EditText valueInput;
        TextView unitText;
        TextView cancelText;
        TextView sureText;

        InputTagHolder(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            contentText = itemView.findViewById(R.id.tv_content_tag_standard);
            valueInput = itemView.findViewById(R.id.et_standard_value);
            unitText = itemView.findViewById(R.id.tv_unit);
            cancelText = itemView.findViewById(R.id.tv_cancel);
            sureText = itemView.findViewById(R.id.tv_sure);
        }
    }

    /**
     * Holds the views of the label-picker editor and the label picked so far.
     */
    static class ConstraintTagHolder {
        ImageView removeIcon;
        TextView contentText;
        TextView valueText;
        ConstraintLayout selectLayout;
        TextView cancelText;
        TextView sureText;
        /**
         * Holds the label currently shown, not the stored value; onConfirmConstraint maps it back
         * to a value.
         */
        String selectedValue = "";

        ConstraintTagHolder(View itemView) {
            removeIcon = itemView.findViewById(R.id.iv_remove);
            contentText = itemView.findViewById(R.id.tv_content_tag_standard);
            valueText = itemView.findViewById(R.id.tv_standard_value);
            selectLayout = itemView.findViewById(R.id.cl_select);
            cancelText = itemView.findViewById(R.id.tv_cancel);
            sureText = itemView.findViewById(R.id.tv_sure);
        }
    }

    public void setTagVisible(boolean visible) {
        binding.tagEdit.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
    // endregion
}
