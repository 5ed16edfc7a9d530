/*
 * Shows one group of exam items as single-choice tags, with free-text entry and two trailing tags,
 * placeholderTagValue and an "other" label. The tags live in the inherited editContent.
 * loadInitialTags fills it, onItemClick and addTag change the selection, and createTagView draws
 * each item according to its selected flag. Text entry uses an input row that onEditTagRemoved
 * inflates once into the bottom layout. Done or a hidden keyboard then calls resetPlaceholderTags,
 * which moves the trailing tags back to the end and hides the row. initWithData must run first so
 * that new items carry the group code.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.text.TextUtils;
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
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 检验检查tag
 */
public class MbChoiceInspeationTagView extends MedBrainTagView<MbAnswerData> {


    protected int otherLabelResId;
    protected int hintResId;

    public static final int MODE_NONE = 0;

    public static final int MODE_ADD = 1;

    public static final int MODE_EDIT = 2;


    protected int selectedIndex = 0;

    /**
     * Value of the first trailing tag; resetPlaceholderTags finds that tag by comparing each item
     * against this string.
     */
    public String placeholderTagValue = "未做此项检查";

    protected String genderParamKey;
    protected int ageTypeParam;
    protected String ageUnitKey;
    protected String searchKeyword;

    protected EditText tagInput;
    protected RecyclerView searchResultList;

    protected int requestSeq = 0;

    protected SymptomChangeListener symptomChangeListener;

    /**
     * Set by initWithData and copied onto every tag this view creates.
     */
    private String groupCode;

    public MbChoiceInspeationTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbChoiceInspeationTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbChoiceInspeationTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        otherLabelResId = R.string.case_other;
        hintResId = R.string.health_record_please_input;
    }


    /**
     * Wires Done, keyboard visibility and focus for the input row; onEditTagRemoved calls it once
     * per inflated row.
     */
    private void bindInputListeners(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String keyword = editText.getText().toString().trim();

                    // The text is trimmed first, so "  x " is checked and stored as "x".
                    // resetPlaceholderTags runs whether or not addTag accepts it, so a rejected
                    // entry still closes the row.
                    addTag(keyword);
                    resetPlaceholderTags();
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
                // Keyboard changes act only while this field has focus, so a keyboard opened for
                // another field leaves it alone.
                if (editText.isFocused()) {
                    if (visible) {
                        editText.requestFocus();
                    } else {
                        // Hiding the keyboard throws away unsent text and restores the trailing
                        // tags. This is the same exit as Done, but without adding the text.
                        editText.clearFocus();
                        editText.setText("");
                        resetPlaceholderTags();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(visible, editText);
                    }
                }
            }
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));

    }


    private void onInputFocusChanged(View view, boolean b) {
        // Losing focus only hides search results; the text stays until the keyboard closes.
        if (!b) {
            hideSearchResults();
        }
    }


    private void hideSearchResults() {
        if (searchResultList != null) {
            searchResultList.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onEditTagRemoved() {
        // The row is inflated only while the bottom layout is empty, so repeated calls reuse
        // tagInput and don't stack listeners. Every call still focuses the field and opens the
        // keyboard.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View inputView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            tagInput = inputView.findViewById(R.id.et_add_tag);
            tagInput.setHint(hintResId);

            searchResultList = inputView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(tagInput);
            viewHolder.bottomLayout.addView(inputView);
        }
        tagInput.requestFocus();
        KeyboardUtils.showKeyboard(tagInput, getContext());
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 编辑项手动录入
     */
    public boolean addTag(String tagName) {
        // Rejects empty text with a toast and returns false before any state changes.
        if (TextUtils.isEmpty(tagName)) {
            ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.health_record_please_input_content));
            return false;
        }

        for (MbAnswerData answerData : editContent) {
            // Duplicates are found by an exact, case-sensitive caseTag.value match; items with no
            // caseTag are skipped here.
            if (answerData.caseTag != null && TextUtils.equals(answerData.caseTag.value, tagName)) {
                ToastUtils.showToast(getContext().getString(R.string.case_repeat));
                return false;
            }
        }

        //先清理前面所有的选择状态，然后插入一个选择的新项
        for (MbAnswerData data : editContent) {
            data.caseTag.isSelected = false;
        }

        MbAnswerData answerData = new MbAnswerData();
        CaseTag caseTag = new CaseTag();
        caseTag.value = tagName;
        caseTag.isSelected = true;
        // Among the items built in this view, only these get customerStatus 1.
        caseTag.customerStatus = 1;

        answerData.code = groupCode;

        answerData.caseTag = caseTag;
        // Appends after the trailing tags; on the Done path resetPlaceholderTags then moves them
        // back behind it. For example, [A, placeholder, other] plus B becomes [A, placeholder,
        // other, B] and then [A, B, placeholder, other].
        editContent.add(editContent.size(), answerData);
        refreshView();
        tagInput.setText("");
        tagInput.clearFocus();
        KeyboardUtils.hideKeyboard(tagInput, getContext());
        if (tagEditListener != null) {
            // The listener receives 0 as the position, not the new item's index.
            tagEditListener.onTagEdit(answerData, 0);
        }
        return true;
    }


    @Override
    protected void onItemClick(MbAnswerData itemData, int position) {
        // Reading the old state before clearing all of them makes this a toggle within single
        // choice. Clicking the selected tag leaves nothing selected; clicking another tag selects
        // only that one.
        boolean selected = itemData.caseTag.isSelected;

        for (MbAnswerData answerData : editContent) {
            answerData.caseTag.isSelected = false;
        }

        itemData.caseTag.isSelected = !selected;

        refreshView();

        if (tagEditListener != null) {
            tagEditListener.onTagEdit(itemData, position);
        }
    }

    @Override
    protected View createTagView(int index, MbAnswerData itemData) {

        DensityUtil.dp2px(getContext(), 5.0F);

        if (itemData.caseTag.isSelected) {
            View tagItem = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagContentView = tagItem.findViewById(R.id.tv_symptom_tag_content);
            tagContentView.setTextColor(getResources().getColor(R.color.common_main_color));
            tagContentView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));
            StringBuilder builder = new StringBuilder();
            // Detail is shown only when value and detail are both non-empty. For value "ab" and
            // detail "cd" the text is "ab：cd", and characters 2 to 5, the separator and the
            // detail, get the main color.
            if (StringUtils.isEmpty(itemData.caseTag.value) || StringUtils.isEmpty(itemData.caseTag.detail)) {
                TextViewUtils.setText(tagContentView, itemData.caseTag.value);
            } else {
                builder.append(itemData.caseTag.value);
                builder.append("：");
                builder.append(itemData.caseTag.detail);

                tagContentView.setText(TextSpanHelper.colorRange(getContext(), builder, itemData.caseTag.value.length(), builder.length(), (R.color.common_main_color)));
            }
            return tagItem;
        } else {
            View tagItem = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagContentView = tagItem.findViewById(R.id.tv_symptom_tag_content);
            tagContentView.setBackground(getResources().getDrawable(R.drawable.common_shape_25dp_radius_white_frame_f5));
            TextViewUtils.setText(tagContentView, itemData.caseTag.value);
            return tagItem;
        }
    }


    /**
     * 移除已有的Tag
     */
    protected void removeExistingTags(List<MbAnswerData> initialTag) {
        // Changes the caller's list: each non-null item already in editContent is removed from it
        // by equals, so loadInitialTags adds none of them twice. remove takes out only the first
        // equal element, so duplicates within initialTag itself remain.
        if (ListUtils.isEmpty(initialTag)) {
            return;
        }

        for (MbAnswerData baseData : editContent) {
            if (baseData == null) {
                continue;
            }

            if (initialTag.contains(baseData)) {
                initialTag.remove(baseData);
            }
        }
    }

    /**
     * 设置默认数据
     */
    public void initWithData(List<MbAnswerData> initialTags, String groupCode) {

        // Fixed request parameter keys, set before loading.
        genderParamKey = "gender";
        ageTypeParam = 0;
        ageUnitKey = "ageUnit";

        // Must be set before loadInitialTags, which copies it onto the trailing tags.
        this.groupCode = groupCode;

        loadInitialTags(initialTags);
    }


    @Override
    public void setData(List<MbAnswerData> data) {
        super.setData(data);

        // Notifies only for non-empty data, and only after the base class has stored it.
        if (symptomChangeListener != null && !ListUtils.isEmpty(data)) {
            symptomChangeListener.onSymptomChanged();
        }
    }

    protected void resetPlaceholderTags() {
        editTagRemoved = false;

        String otherLabel = getResources().getString(otherLabelResId);
        // Removes through the iterator, because removing from editContent inside a for-each would
        // throw ConcurrentModificationException. Every item matching either trailing value is
        // removed, so repeats collapse to a single new pair.
        Iterator<MbAnswerData> iterator = editContent.iterator();

        while (iterator.hasNext()) {
            MbAnswerData baseData = iterator.next();
            if (placeholderTagValue.equals(baseData.caseTag.value) || otherLabel.equals(baseData.caseTag.value)) {
                iterator.remove();

            }
        }

        MbAnswerData baseData = new MbAnswerData();
        baseData.caseTag = new CaseTag(placeholderTagValue, false);
        baseData.abnormalStandard = new AbnormalStandardBean(placeholderTagValue);
        baseData.code = groupCode;
        editContent.add(baseData);

        MbAnswerData otherData = new MbAnswerData();
        otherData.caseTag = new CaseTag(otherLabel, false);
        otherData.abnormalStandard = new AbnormalStandardBean(otherLabel);
        otherData.code = groupCode;
        editContent.add(otherData);

        tagAdapter.notifyDataChanged();

        // Hides the input row until onEditTagRemoved shows it again.
        viewHolder.bottomLayout.setVisibility(View.GONE);
    }


    public void setOnSymptomChange(SymptomChangeListener symptomChangeListener) {
        this.symptomChangeListener = symptomChangeListener;
    }

    public interface SymptomChangeListener {

        void onSymptomChanged();
    }

    @Override
    protected void bindTagView(TextView tagContentView, MbAnswerData itemData) {

        // Binds the plain value only, without the detail that createTagView can add.
        TextViewUtils.setText(tagContentView, itemData.caseTag.value);
    }

    /**
     * 显示警告内容
     */
    public void showAlertView() {
        // Inflated once; later calls find a child already there and do nothing.
        if (viewHolder.midLayout.getChildCount() == 0) {
            View alertItem = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
            viewHolder.midLayout.addView(alertItem);
            viewHolder.midLayout.setVisibility(View.VISIBLE);
        }
    }


    protected void loadInitialTags(List<MbAnswerData> initialTag) {

        // editContent is not cleared, so each call appends another pair of trailing tags after the
        // new items.
        removeExistingTags(initialTag);
        editContent.addAll(initialTag);

        MbAnswerData placeholderItem = new MbAnswerData();
        placeholderItem.caseTag = new CaseTag(placeholderTagValue, false);
        placeholderItem.abnormalStandard = new AbnormalStandardBean(placeholderTagValue);
        placeholderItem.code = groupCode;
        editContent.add(placeholderItem);

        MbAnswerData otherItem = new MbAnswerData();
        otherItem.caseTag = new CaseTag("其他", false);
        otherItem.abnormalStandard = new AbnormalStandardBean("其他");
        otherItem.code = groupCode;
        editContent.add(otherItem);

        refreshView();
    }
}
