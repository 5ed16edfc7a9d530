/*
 * Manages an editable tag set for one CaseClinicalItemData. A TagFlowLayout shows the item's tags
 * followed by a trailing "添加其他" tag, and tapping that tag replaces it with an input row in the
 * container. Pressing Done with text adds the tag both to the shown list and to caseData.listTag.
 * When the input loses focus, the search list is hidden and the trailing tag comes back. bindData
 * must run before addTag or removeTag, because both write to caseData.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseClinicalItemData;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SymptomTagController {

    /**
     * True while the trailing tag is removed and the input row is showing; resetAddOther checks it
     * so the trailing tag is appended back once.
     */
    protected boolean addOtherShown = false;
    private LinearLayout container;
    private Context context;
    private TagFlowLayout tagLayout;
    private RecyclerView recyclerView;
    /**
     * Mirrors caseData.listTag in the same order, plus the trailing tag at the end whenever
     * addOtherShown is false, so a tag's position indexes both lists.
     */
    private List<String> tags = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    private EditText inputEditText;
    private CaseClinicalItemData caseData;

    public SymptomTagController(Context context, TagFlowLayout tagLayout, LinearLayout container) {
        this.tagLayout = tagLayout;
        this.container = container;
        this.context = context;

        initTagAdapter();
        initInputView();
    }

    private void initInputView() {
        // The input row is inflated only into an empty container; otherwise inputEditText and
        // recyclerView stay null.
        if (container.getChildCount() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEditText = view.findViewById(R.id.et_add_tag);
            inputEditText.setHint("请输入");
            recyclerView = view.findViewById(R.id.rv_symptom_search);
            bindEditListeners(inputEditText);
            container.addView(view);
        }
        container.setVisibility(View.GONE);
    }

    private void bindEditListeners(EditText inputEditText) {
        inputEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(inputEditText, v, actionId, event));
        inputEditText.setOnFocusChangeListener(this::onFocusChanged);
    }

    private void initTagAdapter() {
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(position, s);
            }
        };
        tagLayout.setOnTagClickListener(SymptomTagController.this::onTagClick);
        tagLayout.setAdapter(tagAdapter);
    }

    private boolean onEditorAction(EditText editText, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done with text adds a tag. Done on an empty input only drops focus, which through
            // onFocusChanged hides the input and restores the trailing tag. Returning true
            // consumes the Done action in both cases.
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                addTag(editText.getText().toString());
            } else {
                editText.clearFocus();
            }
            return true;
        }
        return false;
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideRecycler();
        }
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // A tap on the last tag while it is the trailing tag swaps it for the input row. Example:
        // with tags [A, B, 添加其他], tapping 2 leaves [A, B] and shows the input; tapping 0 instead
        // calls removeTag, which drops A from both lists.
        if (!addOtherShown && position == tags.size() - 1) {
            tags.remove(position);
            addOtherShown = true;
            tagAdapter.notifyDataChanged();
            showInput();
        } else {
            removeTag(tags.get(position), position);
        }
        return false;
    }

    private void refreshTags() {
        // Clearing focus first fires onFocusChanged, which can restore the trailing tag before the
        // flow layout redraws.
        if (null != inputEditText && inputEditText.hasFocus()) {
            inputEditText.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    private void resetTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.tags.add("添加其他");
        tagAdapter.notifyDataChanged();
    }

    private void hideRecycler() {
        if (null != recyclerView) {
            recyclerView.setVisibility(View.GONE);
        }
        resetAddOther();
    }

    /**
     * Removes from clinicalList one occurrence of each value already in tags. Because bindData
     * passes symptom.listTag itself, the case data is changed in place. Example: tags [A, 添加其他]
     * and incoming [A, C] leave listTag as [C].
     */
    private void removeExisting(List<String> clinicalList) {
        if (ListUtils.isEmpty(clinicalList)) {
            return;
        }
        for (String s : tags) {
            if (clinicalList.contains(s)) {
                clinicalList.remove(s);
            }
        }
    }

    private void resetAddOther() {
        if (addOtherShown) {
            addOtherShown = false;
            tags.add("添加其他");
            tagAdapter.notifyDataChanged();
            container.setVisibility(View.GONE);
        }
    }

    public boolean addTag(String s) {
        // A duplicate only shows a toast and changes nothing.
        if (tags.contains(s)) {
            ToastUtils.show("重复内容");
            return false;
        } else {
            tags.add(s);
            // Appends to caseData.listTag at the same index the tag takes in tags, which keeps
            // positions aligned; this needs caseData and its listTag to be set by bindData.
            caseData.listTag.add(s);
            refreshTags();
            inputEditText.setText("");
            // Clearing focus here triggers hideRecycler and resetAddOther, so the trailing tag
            // reappears after the new tag.
            inputEditText.clearFocus();
            KeyboardUtils.hideKeyboard(inputEditText, context);
            return true;
        }
    }

    protected void removeTag(String firstClassName, int position) {
        if (null != inputEditText && inputEditText.hasFocus()) {
            inputEditText.clearFocus();
        }
        // The same position is removed from both lists, which relies on their alignment. Example:
        // tags [A, B, 添加其他] with listTag [A, B]; removing position 1 leaves [A] and [A, 添加其他].
        if (position < tags.size()) {
            if (null == caseData.listTag) {
                caseData.listTag = new ArrayList<>();
            }
            caseData.listTag.remove(position);
            tags.remove(position);
            refreshTags();
        }
    }

    protected View createTagView(int position, String s) {
        final TextView contentView;
        View tagView;
        // The trailing tag keeps the default text color on a white framed background, while real
        // tags get main-color text and a main-color frame.
        if ("添加其他".equals(s)) {
            tagView = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            contentView = tagView.findViewById(R.id.tv_symptom_tag_content);
            contentView.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
        } else {
            tagView = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            contentView = tagView.findViewById(R.id.tv_symptom_tag_content);
            contentView.setTextColor(context.getResources().getColor(R.color.common_main_color));
            contentView.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
        }
        contentView.setText(s);
        return tagView;
    }

    /**
     * Needs inputEditText, which is set only when initInputView inflated the input row.
     */
    protected void showInput() {
        inputEditText.requestFocus();
        KeyboardUtils.showKeyboard(inputEditText, context);
        container.setVisibility(View.VISIBLE);
    }

    public void bindData(CaseClinicalItemData symptom) {
        this.caseData = symptom;
        List<String> listTag = symptom.listTag;
        if (null != listTag) {
            removeExisting(listTag);
            // If listTag is null, nothing is reset, and the tags from any earlier bind stay on
            // screen.
            resetTags(symptom.listTag);
        }
    }
}
