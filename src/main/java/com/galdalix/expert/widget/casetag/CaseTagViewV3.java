/*
 * Lets the user pick symptoms from a flow of tags or type new ones, and keeps an attached
 * CaseTagDescribeViewV3 in step with the picks. Tapping a tag or confirming typed text changes
 * tagList. When a describe view is attached, each newly selected symptom is handed to it and
 * starts a server search whose related symptom names are appended as extra tags. The flow adapter
 * is built once over tagList, so every update changes that list in place and then calls
 * notifyDataChanged. Item click, status and keyboard listeners are told about the changes.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例症状及对应的描述view
 */
public class CaseTagViewV3 extends LinearLayout {

    /**
     * Holds the tag flow layout and the symptom input, looked up in the layout that initView
     * inflates.
     */
    private SymptomInputHolder inputHolder;
    private TagAdapter<CaseTag> tagAdapter;
    /**
     * Shared by the adapter and every method here; only its contents change, the object is never
     * replaced.
     */
    private List<CaseTag> tagList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnKeyBoardListener keyBoardListener;
    private CaseTagDescribeViewV3 describeView;
    private OnStatusChangeListener statusChangeListener;
    /**
     * Sent with the selected names to the related symptom search; null until setGender is called.
     */
    private String gender;

    public CaseTagViewV3(Context context) {
        this(context, null);
    }

    public CaseTagViewV3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagViewV3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initListeners() {
        inputHolder.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action adds the trimmed text and is consumed; other actions return
                // false. The keyboard listener hears "hidden" whether or not the symptom was
                // added.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptomName = inputHolder.input.getText().toString().trim();
                    addSymptom(symptomName);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyboardStatusChanged(false);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        new KeyboardUtils.KeyboardListenerBuilder().bindView(this).setStateCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean visible) {
                // Keyboard changes are acted on only while the input has focus. Hiding clears that
                // focus, so later keyboard events are ignored until the input is focused again;
                // both branches redraw the tags.
                if (inputHolder.input.isFocused()) {
                    if (visible) {
                        inputHolder.input.requestFocus();
                        tagAdapter.notifyDataChanged();
                    } else {
                        inputHolder.input.clearFocus();
                        tagAdapter.notifyDataChanged();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyboardStatusChanged(visible);
                    }
                }
            }
        });

    }

    private void initView() {
        // Inflation comes first because SymptomInputHolder looks up its views in it, and the
        // adapter is created before initListeners, whose keyboard callback refreshes it.
        LayoutInflater.from(getContext()).inflate(R.layout.item_case_view_select_case_tag, this);
        inputHolder = new SymptomInputHolder(this);
        tagAdapter = new TagAdapter<CaseTag>(tagList) {
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView mTextView = (TextView) view;
                mTextView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                mTextView.setBackgroundResource(R.drawable.common_shape_bg_white_radius_frame_gray);
                if (tagList.size() > position) {
                    CaseTag tag = tagList.get(position);
                    tag.isSelected = false;
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, CaseTag tag) {
                // Converts 18 dp and 8 dp to pixels; the 8 dp value serves both as vertical
                // padding and as the right and bottom margin that space the tags apart.
                int paddingLeft = DensityUtil.dp2px(getContext(), 18.0F);
                int paddingTop = DensityUtil.dp2px(getContext(), 8.0F);
                TextView mTextView = new TextView(getContext());
                MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, paddingTop, paddingTop);
                mTextView.setLayoutParams(layoutParams);
                mTextView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                mTextView.setText(tag.value);
                // Colour and background follow isSelected, so a redraw after a flag change is
                // enough to restyle a tag.
                if (tag.isSelected) {
                    mTextView.setTextColor(getResources().getColor(R.color.common_main_color));
                    mTextView.setBackgroundResource(R.drawable.common_shape_bg_55main_radius_5_frame_main);
                } else {
                    mTextView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    mTextView.setBackgroundResource(R.drawable.common_shape_radius_5_frame_gray_d0d0d0);
                }
                return mTextView;
            }
        };
        inputHolder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The flag flips only for a position inside the list. Selecting sends the tag to
                // the describe view and starts a related search, deselecting removes it, and
                // neither happens without a describe view.
                if (tagList.size() > position) {
                    final CaseTag caseTag = tagList.get(position);
                    caseTag.isSelected = !caseTag.isSelected;
                    if (describeView != null) {
                        if (caseTag.isSelected) {
                            describeView.addTag(caseTag);
                            fetchRelatedSymptoms();
                        } else {
                            describeView.removeTag(caseTag);
                        }
                    }
                    tagAdapter.notifyDataChanged();
                }
                // Both listeners get the tag read from tagList at the clicked position, after its
                // flag has been flipped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, tagList.get(position));
                }

                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChanged(tagList.get(position));
                }
                return false;
            }
        });
        inputHolder.tagLayout.setAdapter(tagAdapter);
        initListeners();
    }

    private void removeExistingSymptoms(List<String> symptoms) {
        if (ListUtils.isEmpty(symptoms)) {
            return;
        }
        // Each existing tag value removes one copy of that name from the given list, which is
        // changed in place; for example names [A, B, A] with an existing A become [B, A].
        for (CaseTag caseTag : tagList) {
            if (caseTag == null) {
                continue;
            }
            if (symptoms.contains(caseTag.value)) {
                symptoms.remove(caseTag.value);
            }
        }
    }

    private void fetchRelatedSymptoms() {
        // Joins the selected values with commas, so A and B give "A,B"; with nothing selected the
        // query is an empty string.
        StringBuilder symptomNames = new StringBuilder();
        List<CaseTag> list = getSelectedList();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            CaseTag dataSectionBean = list.get(i);
            if (i > 0) {
                symptomNames.append(",");
            }
            symptomNames.append(dataSectionBean.value);
        }
        RequestHelper.subscribe(ApiClient.getInstance().getApiService().searchChineseSymptoms(symptomNames.toString(), gender), new ResultCallback<List<SearchSymptomBean>>() {
            @Override
            public void call(List<SearchSymptomBean> data) {
                // A null or empty result leaves the tags unchanged. Otherwise the returned names,
                // minus those already shown, become new tags built from null and the name.
                if (!ListUtils.isEmpty(data)) {
                    List<String> symptomNames = new ArrayList<>();
                    for (SearchSymptomBean bean : data) {
                        symptomNames.add(bean.getSymptomName());
                    }
                    removeExistingSymptoms(symptomNames);
                    List<CaseTag> tagDataList = new ArrayList<>();
                    for (String name : symptomNames) {
                        tagDataList.add(new CaseTag(null, name));
                    }
                    // Suggestions are appended only when tagList already has entries, while the
                    // redraw happens in either case.
                    if (tagList.size() > 0) {
                        tagList.addAll(tagList.size(), tagDataList);
                    }
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    public List<CaseTag> getAllList() {
        // Returns a new list holding the same tag objects, so adding or removing entries leaves
        // tagList alone, but flag changes on the tags do reach it.
        return new ArrayList<>(tagList);
    }

    @NonNull
    public List<CaseTag> getSelectedList() {
        List<CaseTag> list = new ArrayList<>();
        // Null entries are skipped and display order is kept.
        for (int i = 0, total = tagList.size(); i < total; i++) {
            CaseTag tag = tagList.get(i);
            if (tag != null && tag.isSelected) {
                list.add(tag);
            }
        }
        return list;
    }

    public EditText getSymptomInput() {
        return inputHolder.input;
    }

    /**
     * 添加症状
     *
     * @param symptomName 症状名称
     *                    true:已添加
     *                    false:未添加
     */
    public boolean addSymptom(String symptomName) {
        // An empty name, or one equal to an existing tag's value, is rejected with a toast and
        // false.
        if (TextUtils.isEmpty(symptomName)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.please_input_symptom));
            return false;
        }
        for (CaseTag tag : tagList) {
            if (tag == null) {
                continue;
            }
            if (TextUtils.equals(tag.value, symptomName)) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_symptom_repetition_hint));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = symptomName;
        tag.isSelected = true;
        // A typed symptom is appended already selected, so with a describe view attached it is
        // added there and a related search starts at once.
        tagList.add(tagList.size(), tag);
        if (describeView != null) {
            describeView.addTag(tag);
            fetchRelatedSymptoms();
        }
        tagAdapter.notifyDataChanged();
        // After adding, the input is emptied and unfocused and the keyboard hidden; then the
        // status listener is told about the new tag.
        inputHolder.input.setText("");
        inputHolder.input.clearFocus();
        KeyboardUtils.hideKeyboard(inputHolder.input, getContext());
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(tag);
        }
        return true;
    }

    public void setDescribeView(CaseTagDescribeViewV3 describeView) {
        // A null view is ignored, so an earlier one stays attached.
        if (describeView == null) {
            return;
        }
        this.describeView = describeView;
    }

    public void unselectTag(CaseTag tag) {
        if (tag == null) {
            return;
        }
        for (CaseTag caseTag : tagList) {
            // Acts only when the passed tag is selected, clearing the first list tag with the same
            // value. For any non-null tag the status listener is told, even when nothing matched.
            if (tag.isSelected && TextUtils.equals(tag.value, caseTag.value)) {
                caseTag.isSelected = false;
                tagAdapter.notifyDataChanged();
                break;
            }
        }
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(tag);
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setList(List<CaseTag> list) {
        // The list is cleared and refilled in place rather than replaced, because the adapter was
        // built on this same list object; a null or empty argument just empties it.
        tagList.clear();
        if (!ListUtils.isEmpty(list)) {
            tagList.addAll(list);
        }
        tagAdapter.notifyDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        keyBoardListener = listener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setTextWatch(TextWatcher listener) {
        // Each call adds another watcher, and earlier ones stay on the input.
        inputHolder.input.addTextChangedListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CaseTag tag);
    }

    public interface OnStatusChangeListener {
        void onStatusChanged(CaseTag tag);
    }

    public interface OnKeyBoardListener {
        void onKeyboardStatusChanged(boolean keyboardVisible);
    }

    static class SymptomInputHolder {
        TagFlowLayout tagLayout;
        EditText input;

        SymptomInputHolder(View view) {
            tagLayout = view.findViewById(R.id.tag_fl_select_tag);
            input = view.findViewById(R.id.et_add_tag);
        }

    }
}
