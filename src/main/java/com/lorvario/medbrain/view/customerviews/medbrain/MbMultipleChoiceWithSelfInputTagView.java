/*
 * Shows a list of multiple-choice answer tags and lets the user add their own tags through an
 * input field. Each answer is an MbAnswerData in the inherited editContent list, and whether it is
 * selected lives in caseTag.isSelected. onEditTagRemoved builds the input area once. The IME done
 * action sends the typed text into addCustomTag, and then finishEditing rebuilds the trailing none
 * entry, appends the other entry if enabled, and hides the input area. addTags, reached through
 * setContent, appends the same optional entries based on the flags from setOptions, so setOptions
 * has to run before setContent for them to appear.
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

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.Iterator;
import java.util.List;

public class MbMultipleChoiceWithSelfInputTagView extends MedBrainTagView<MbAnswerData> {
    private static int NO_SELECTION = -2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    private static int NO_INDEX = -1;
    protected int fieldIndex;
    protected String genderField;
    protected String ageUnitField;
    protected EditText inputEdit;
    protected RecyclerView searchList;
    protected SymptomChangeListener symptomChangeListener;
    protected int selectedCount = 0;
    protected int lastIndex = 0;
    /**
     * String resource for the text of the none entry that addTags and finishEditing append;
     * setOptions does not change it.
     */
    protected int noneLabelRes = R.string.common_nothing_in;
    /**
     * Used as the hint of the input field when it is inflated; setOptions replaces it.
     */
    protected int otherLabelRes = R.string.input_other_symptom;
    /**
     * This flag and showOtherOption are read only by addTags and finishEditing, so changing them
     * affects the list only on the next call to one of those.
     */
    protected boolean showNoneOption = false;
    protected boolean showOtherOption = false;
    protected String pendingText;

    public MbMultipleChoiceWithSelfInputTagView(@NonNull Context context) {
        this(context, null);
    }

    public MbMultipleChoiceWithSelfInputTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbMultipleChoiceWithSelfInputTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onEditTagRemoved() {
        // The input area is inflated only while bottomLayout is empty, so later calls reuse the
        // inputEdit and searchList from the first inflation. The null root means the view gets its
        // layout params from addView.
        if (viewHolder.bottomLayout.getChildCount() == 0) {
            View editView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEdit = editView.findViewById(R.id.et_add_tag);
            inputEdit.setHint(otherLabelRes);
            searchList = editView.findViewById(R.id.rv_symptom_search);
            setupInputListeners(inputEdit);
            viewHolder.bottomLayout.addView(editView);
        }
        // Focus and keyboard are requested on every call, including when an existing input is
        // reused.
        inputEdit.requestFocus();
        KeyboardUtils.showKeyboard(inputEdit, getContext());
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
    }
    private void setupInputListeners(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = editText.getText().toString().trim();
                    // 这里可以添加输入框中的内容
                    addCustomTag(content);
                    // addCustomTag has already rejected empty or duplicate text. finishEditing
                    // then resets the trailing entries, and the keyboard is hidden either by the
                    // external listener or directly here.
                    editText.clearFocus();
                    finishEditing();
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(false, editText);
                    } else {
                        KeyboardUtils.hideKeyboard(editText, getContext());
                    }
                    return true;
                }
                return false;
            }
        });

        // The callback acts only while the input has focus. When the keyboard closes, the typed
        // text is cleared before finishEditing runs, so text that was never confirmed with done is
        // dropped.
        new KeyboardUtils.KeyboardListenerBuilder()
                .bindView(this)
                .setListener(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardStateChanged(boolean isOpen) {
                        if (editText.isFocused()) {
                            if (isOpen) {
                                editText.requestFocus();
                            } else {
                                editText.clearFocus();
                                editText.setText("");
                                finishEditing();
                            }
                            if (keyBoardListener != null)
                                keyBoardListener.onKeyBoard(isOpen, editText);
                        }

                    }
                });
        // Losing focus hides the search list; gaining focus does not show it.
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
            }
        });
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchList();
        }
    }

    private void hideSearchList() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for empty text and for text equal to the value of an existing tag, using an
     * exact, case-sensitive TextUtils.equals match and skipping entries without a caseTag. For
     * example, with "Fever" already present, "Fever" shows the repeat toast and is rejected, but
     * "fever" is added.
     */
    public boolean addCustomTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // 检查是否存在重复的标签
        for (MbAnswerData tagItem : editContent) {
            if (tagItem.caseTag != null && TextUtils.equals(tagItem.caseTag.value, content)) {
                // 如果找到相同的标签，则不添加新标签
                ToastUtils.show(getContext().getString(R.string.common_repeat_name));
                return false;
            }
        }
        // 创建一个新的标签项
        MbAnswerData newTag = new MbAnswerData();
        // Custom tags start out selected and with customerStatus 1.
        CaseTag caseTag = new CaseTag();
        caseTag.value = content;
        caseTag.isSelected = true;
        caseTag.customerStatus = 1;
        newTag.caseTag = caseTag;
        // 将新标签添加到列表中
        editContent.add(editContent.size(), newTag);
        // The new tag goes to the very end, after any none or other entries already in the list.
        // The listener receives -1 as the position instead of a list index.
        refreshView();
        // 通知标签编辑监听器
        tagEditListener.onTagEdit(newTag, -1);
        // 清空输入框
        inputEdit.setText("");
        inputEdit.clearFocus();
        KeyboardUtils.hideKeyboard(inputEdit, getContext());
        return true;
    }

    @Override
    protected void onItemClick(MbAnswerData item, int position) {
        // The exclusive label remembers its previous state, clears every item including itself,
        // and then takes the inverse state. It therefore ends up either as the only selected item
        // or with nothing selected. For example, with A and B selected, clicking the unselected
        // label leaves only the label selected.
        if ("以上都没有".equals(item.caseTag.value)) {
            boolean isSelected = item.caseTag.isSelected;
            for (MbAnswerData data : editContent) {
                data.caseTag.isSelected = false;
            }
            item.caseTag.isSelected = !isSelected;
        } else {
            // Any other item first deselects the exclusive label and then toggles itself, leaving
            // the other selections as they are.
            for (MbAnswerData data : editContent) {
                if ("以上都没有".equals(data.caseTag.value)) {
                    data.caseTag.isSelected = false;
                }
            }
            item.caseTag.isSelected = !item.caseTag.isSelected;
        }
        refreshView();
        if (tagEditListener != null) {
            tagEditListener.onTagEdit(item, position);
        }
    }

    @Override
    protected View createTagView(int position, MbAnswerData item) {
        View rootView;
        // A selected item with both a value and a detail shows "value：detail" and colours the
        // range from value.length() to the end. For example, "Cough" with detail "dry" gives
        // "Cough：dry", with characters 5 to 9 coloured, including the separator.
        if (item.caseTag.isSelected) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = rootView.findViewById(R.id.tv_symptom_tag_content);
            textView.setTextColor(getResources().getColor(R.color.common_main_color));
            textView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(item.caseTag.value)
                    && !StringUtils.isEmpty(item.caseTag.detail)) {
                sb.append(item.caseTag.value);
                sb.append("：");
                sb.append(item.caseTag.detail);
                textView.setText(TextSpanHelper.colorRange(getContext(),
                        sb, item.caseTag.value.length(),
                        sb.length(), R.color.common_font_second_class));
            } else {
                TextViewUtils.setText(textView, item.caseTag.value);
            }
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = rootView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            TextViewUtils.setText(textView, item.caseTag.value);
        }
        return rootView;
    }

    /**
     * Changes the caller's list: each entry of editContent that initItems contains, by equals, is
     * removed from initItems. This is safe while iterating because the loop runs over editContent,
     * not initItems.
     */
    protected void removeExisting(List<MbAnswerData> initItems) {
        if (ListUtils.isEmpty(initItems)) {
            return;
        }
        for (MbAnswerData existing : editContent) {
            if (existing != null && initItems.contains(existing)) {
                initItems.remove(existing);
            }
        }
    }

    /**
     * Resets editTagRemoved. Every entry whose value equals the exclusive literal is removed, and
     * a fresh unselected none entry is appended, so a previous selection of that entry is lost.
     */
    protected void finishEditing() {
        editTagRemoved = false;

        if (showNoneOption) {
            Iterator<MbAnswerData> iterator = editContent.iterator();
            while (iterator.hasNext()) {
                MbAnswerData bean = iterator.next();
                if ("以上都没有".equals(bean.caseTag.value)) {
                    iterator.remove();
                }
            }
            MbAnswerData mbAnswerData = new MbAnswerData();
            mbAnswerData.caseTag = new CaseTag(getResources().getString(noneLabelRes), false);
            editContent.add(mbAnswerData);
        }
        if (showOtherOption) {
            MbAnswerData mbAnswerData = new MbAnswerData();
            mbAnswerData.caseTag = new CaseTag("+ 其他", false);
            editContent.add(mbAnswerData);
        }
        // Notifies the adapter directly instead of calling refreshView, then hides the input area.
        tagAdapter.notifyDataChanged();
        viewHolder.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Turning the other option off sets editTagRemoved to true; turning it on does not reset the
     * flag.
     */
    public void setOptions(int otherLabelRes, boolean showOtherOption, boolean showNoneOption) {
        this.otherLabelRes = otherLabelRes;
        this.showNoneOption = showNoneOption;
        this.showOtherOption = showOtherOption;
        if (!showOtherOption) {
            editTagRemoved = true;
        }
    }

    /**
     * Fixed field names and fieldIndex 0 are set after the tags are added, on every call.
     */
    public void setContent(List<MbAnswerData> initItems) {
        addTags(initItems);
        this.genderField = "gender";
        this.fieldIndex = 0;
        this.ageUnitField = "ageUnit";
    }

    @Override
    public void setData(List<MbAnswerData> data) {
        super.setData(data);
        // The listener fires only after super.setData and only for a non-empty list.
        if (symptomChangeListener != null && !ListUtils.isEmpty(data)) {
            symptomChangeListener.onChanged();
        }
    }

    public void setOnSymptomChange(SymptomChangeListener symptomChangeListener) {
        this.symptomChangeListener = symptomChangeListener;
    }

    @Override
    protected void bindTagView(TextView view, MbAnswerData item) {
        TextViewUtils.setText(view, item.caseTag.value);
    }

    /**
     * Duplicates are dropped from initItems, the rest are appended, and then the none and other
     * entries go to the tail in that order. For example, editContent [A] plus initItems [A, B]
     * with both options on gives [A, B, none, other].
     */
    protected void addTags(List<MbAnswerData> initItems) {
        removeExisting(initItems);
        editContent.addAll(initItems);

        if (showNoneOption) {
            MbAnswerData mbAnswerData = new MbAnswerData();
            mbAnswerData.caseTag = new CaseTag(getResources().getString(noneLabelRes), false);
            editContent.add(mbAnswerData);
        }
        if (showOtherOption) {
            MbAnswerData mbAnswerData = new MbAnswerData();
            mbAnswerData.caseTag = new CaseTag("+ 其他", false);
            editContent.add(mbAnswerData);
        }
        refreshView();
    }

    public interface SymptomChangeListener {
        void onChanged();
    }
}
