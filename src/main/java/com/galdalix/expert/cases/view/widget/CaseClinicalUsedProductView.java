/*
 * Lets the user build a list of medicines taken, shown as tags, with typed input, server-side
 * search suggestions and an optional detail note per tag. Typing fires afterTextChanged, then
 * loadSuggestions; the response returns through onSuggestionsLoaded, which drops it unless its
 * serial is still current. A suggestion click or the IME Done key calls addTag, which appends to
 * editContent and calls refreshTags. Tapping a tag sets isSelected, so createTagView builds the
 * editable layout for it. Cancel, save or remove then clears the flag or drops the tag. The input
 * row is created lazily, once, in onLastTagRemoved.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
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

import com.common.base.model.cases.CaseTag;
import com.common.base.model.search.Medicinal;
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
 * 诊疗-用药
 */
public class CaseClinicalUsedProductView extends AnimationTagView<CaseTag> {

    /**
     * Last non-empty keyword searched; it is reset to null when the input empties, so typing the
     * same text again sends a new request.
     */
    private String keyword;
    /**
     * Increments on each request and each clear; a response whose serial differs is ignored.
     * Example: "a" sends serial 1 and "ab" sends serial 2; if response 1 arrives last, 1 != 2 and
     * it is dropped.
     */
    private int searchSerial = 0;
    private SymptomSearchAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built; onSuggestionClick reads names from it by position
     * and clears it.
     */
    private List<String> suggestions = new ArrayList<>();

    public CaseClinicalUsedProductView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalUsedProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalUsedProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the middle alert view.
     */
    public void showMidAlert() {
        // Each call inflates and adds another copy of the alert.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        views.midLayout.addView(v);
        views.midLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLastTagRemoved() {
        // The input row is built only the first time; later calls reuse editText and just refocus
        // and reveal it.
        if (views.bottomLayout.getChildCount() == 0) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = v.findViewById(R.id.et_add_tag);
            final TextView mTvDone = v.findViewById(R.id.tv_done);
            editText.setHint("输入药品名");
            recyclerView = v.findViewById(R.id.rv_symptom_search);
            bindInputEvents(editText, mTvDone);
            // Must follow the recyclerView lookup above, since initSuggestionList binds the
            // adapter to it.
            initSuggestionList();
            views.bottomLayout.addView(v);
        }
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, getContext());
        views.bottomLayout.setVisibility(VISIBLE);
        scrollToView(editText);
    }

    @Override
    protected View createTagView(final int position, final CaseTag data) {
        View tagView;
        int dp5 = DensityUtil.dp2px(getContext(), 5);
        // A selected tag gets the editable layout with a detail field; any other tag gets a plain
        // coloured chip.
        if (data.isSelected) {
            tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            final TagEditHolder holder = new TagEditHolder(tagView);
            String hint = "填写用药时长等，选填";
            holder.describeEdit.setHint(hint);
            TextViewUtils.setText(holder.tagView, data.value);
            TextViewUtils.setText(holder.describeEdit, data.detail);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp5, dp5, dp5, dp5);
            tagView.setLayoutParams(lp);

            // Position is captured at build time and used by removeTag as the index into
            // editContent.
            holder.cancelView.setOnClickListener(v -> cancelEdit(data, v));
            holder.sureView.setOnClickListener(v -> saveDetail(data, holder, v));
            holder.removeIcon.setOnClickListener(v -> removeTag(position, data, v));
            return tagView;
        } else {
            tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tvContent = tagView.findViewById(R.id.tv_symptom_tag_content);
            int color = getResources().getColor(R.color.common_main_color);
            tvContent.setTextColor(color);
            tvContent.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(data.value);
            if (!StringUtils.isEmpty(data.detail)) {
                stringBuilder.append(":").append(data.detail);
            }
            // Colours the ":detail" part only. Example: "Aspirin" plus "3 days" gives "Aspirin:3
            // days", and the range is 7 to 14; with no detail the range is 7 to 7 and nothing is
            // coloured.
            CharSequence content = TextSpanHelper.colorRange(getContext(), stringBuilder,
                    data.value.length(), stringBuilder.length(), R.color.common_font_main_class);
            tvContent.setText(content);
            return tagView;
        }
    }

    @Override
    protected void fillTagView(TextView tagView, CaseTag data) {
        // Shows only the value, without the detail.
        TextViewUtils.setText(tagView, data.value);
    }

    private void initSuggestionList() {
        adapter = new SymptomSearchAdapter(getContext(), suggestions);
        RecyclerHelper.getInstance().bind(getContext(), recyclerView, adapter).setOnItemClickListener((position, v) -> onSuggestionClick(position, v));
    }

    /**
     * Only clears the flag, so the stored detail is left unchanged.
     */
    private void cancelEdit(CaseTag data, View v) {
        data.isSelected = false;
        refreshTags();
    }

    private void saveDetail(final CaseTag data, final TagEditHolder holder, View v) {
        // Stores the trimmed text; blank input saves an empty string.
        data.detail = holder.describeEdit.getText().toString().trim();
        data.isSelected = false;
        refreshTags();
    }

    private void removeTag(final int position, final CaseTag data, View v) {
        // Removes by index first; data still refers to the removed tag for the listener calls.
        editContent.remove(position);
        refreshTags();
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(data, position);
            tagEditListener.onTagTextInput(data.value);
        }
    }

    private void clearInput(EditText mEtSymptomName, View v) {
        // An empty value takes addTag's early branch, which hides the keyboard and refreshes
        // without adding. So Done only closes the input.
        addTag("");
        if (keyBoardListener != null) {
            keyBoardListener.onKeyBoardChanged(false, mEtSymptomName);
        }

        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    private void bindInputEvents(final EditText mEtSymptomName, final TextView mTvDone) {
        //回车事件
        mEtSymptomName.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is handled and consumed by returning true; any other action
            // returns false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String str = mEtSymptomName.getText().toString().trim();
                addTag(str);
                if (keyBoardListener != null) {
                    keyBoardListener.onKeyBoardChanged(false, mEtSymptomName);
                }
                if (tagEditListener != null) {
                    tagEditListener.onTagSelected(null, 0);
                }
                return true;
            }
            return false;
        });

        //完成事件
        mTvDone.setOnClickListener((v) -> clearInput(mEtSymptomName, v));
        KeyboardUtils.KeyboardListenerBuilder builder = new KeyboardUtils.KeyboardListenerBuilder();
        builder.bindView(CaseClinicalUsedProductView.this).setCallback(new KeyboardUtils.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean visiable) {
                // Keyboard changes are ignored unless this field has focus. On hide, setText("")
                // also triggers loadSuggestions(""), which bumps the serial and voids any pending
                // response.
                if (mEtSymptomName.isFocused()) {
                    if (visiable) {
                        mEtSymptomName.requestFocus();
                    } else {
                        mEtSymptomName.clearFocus();
                        mEtSymptomName.setText("");
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoardChanged(visiable, mEtSymptomName);
                    }
                }
            }
        });
        // Losing focus hides the suggestions and calls addOtherOption through hideSuggestions.
        mEtSymptomName.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
        mEtSymptomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //调接口搜索数据
                loadSuggestions(s.toString().trim());
            }
        });
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSuggestions();
        }
    }

    private void onSuggestionClick(int position, View v) {
        // Guards against a position that no longer exists in the list.
        if (suggestions.size() > position) {
            String s = suggestions.get(position);
            // Suggestions are cleared and focus dropped only when the tag was actually added,
            // meaning it was non-empty and not a duplicate.
            if (addTag(s)) {
                suggestions.clear();
                adapter.notifyDataSetChanged();
                editText.clearFocus();
            }
        }
    }

    private void onSuggestionsLoaded(int id, List<Medicinal> response) {
        if (searchSerial == id) {
            List<String> listTag = new ArrayList<>();
            for (Medicinal item : response) {
                listTag.add(item.getName());
            }
            adapter.updateList(0, 12, listTag);
            // recyclerView is null until the input row has been built.
            if (recyclerView != null) {
                recyclerView.setVisibility(VISIBLE);
            }
        }
    }

    private void hideSuggestions() {
        if (recyclerView != null) {
            recyclerView.setVisibility(GONE);
        }
        addOtherOption();
    }

    private void removeExistingTags(List<CaseTag> listTags) {
        // A null or empty list returns early.
        if (ListUtils.isEmpty(listTags)) return;
        // Drops from listTags every tag already in editContent, skipping null entries.
        for (CaseTag tag : editContent) {
            if (tag != null && listTags.contains(tag)) {
                listTags.remove(tag);
            }
        }
    }

    private void loadSuggestions(String keyword) {
        // Empty input clears the keyword, bumps the serial so an in-flight response is discarded,
        // and clears the adapter.
        if (TextUtils.isEmpty(keyword)) {
            this.keyword = null;
            searchSerial++;
            adapter.updateList(0, 0, null);
            return;
        } else if (!TextUtils.isEmpty(this.keyword)) {
            if (TextUtils.equals(this.keyword, keyword)) return;
        }
        // The serial is copied into a local so the callback compares the value from when it was
        // sent.
        final int serial = ++searchSerial;
        this.keyword = keyword;
        List<String> braces = new ArrayList<>();
        braces.add("CHINESE_MEDICINE");
        braces.add("WESTERN_MEDICINE");

        // Only the keyword is passed to listMedicinals; the result is routed to
        // onSuggestionsLoaded with the captured serial.
        RequestHelper.subscribe(ApiClient.getInstance().getService().listMedicinals(keyword),
                listResponse -> onSuggestionsLoaded(serial, listResponse));
    }

    private void addOtherOption() {
        tagsCleared = false;
        // The "other" option is appended only when a disease is present or none is required; it is
        // added on each call.
        if (hasDisease || !mustHasDisease) {
            //添加其它选项
            showContent.add(new CaseTag(getContext().getString(R.string.case_other_product_name), false));
            showAdapter.notifyDataChanged();
        }
        views.bottomLayout.setVisibility(GONE);
    }

    private void applyTags(List<CaseTag> listTags) {
        showContent.clear();
        showContent.addAll(listTags);
        // Duplicates and already-chosen tags are removed before the "other" option is appended, so
        // that option is never filtered out.
        removeDuplicates(showContent);
        removeExistingTags(showContent);
        if (hasDisease || !mustHasDisease) {
            //添加其它选项
            showContent.add(new CaseTag(getResources().getString(R.string.case_other_product_name), false));
        }
        showAdapter.notifyDataChanged();
        // With nothing to show, the top layout is revealed and showEmptyTag is called.
        if (showContent.isEmpty()) {
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(GONE);
        }
    }

    public void setContent(List<CaseTag> listTag) {
        // Null or empty input becomes a fresh list, so applyTags always gets a non-null list.
        if (ListUtils.isEmpty(listTag)) {
            listTag = new ArrayList<>();
        }
        applyTags(listTag);
    }

    public boolean addTag(String value) {
        // Empty value adds nothing: it hides the keyboard, refreshes and returns false.
        if (TextUtils.isEmpty(value)) {
            KeyboardUtils.hideKeyboard(editText, getContext());
            refreshTags();
            return false;
        }
        for (CaseTag item : editContent) {
            if (item == null) continue;
            // Exact, case-sensitive match on value; a duplicate shows a toast and returns false,
            // leaving the typed text in place.
            if (TextUtils.equals(item.value, value)) {
                ToastUtils.show(getContext().getString(R.string.case_repeat_product_name));
                return false;
            }
        }
        CaseTag tag = new CaseTag();
        tag.value = value;
        tag.isSelected = false;
        editContent.add(editContent.size(), tag);
        refreshTags();
        // Clearing the text fires afterTextChanged, which resets the search state.
        editText.setText("");
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText, getContext());
        if (tagEditListener != null) {
            // The listener's onTagRemoved is called with the newly added tag.
            tagEditListener.onTagRemoved(tag);
        }
        return true;
    }

    @Override
    protected void setShowTagClick(CaseTag data) {
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
            tagEditListener.onTagCommit(data.value);
        }
    }

    @Override
    protected void onTagSelected(final CaseTag tag, int position) {
        // Focus is cleared first, which hides the suggestions, before the tag is marked selected
        // and the tags are refreshed.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tag.isSelected = true;
        refreshTags();
    }

    /**
     * Holds the views of the editable tag layout, looked up once when it is built.
     */
    static class TagEditHolder {
        ImageView removeIcon;
        TextView cancelView;
        TextView tagView;
        EditText describeEdit;
        TextView sureView;

        TagEditHolder(View root) {
            removeIcon = root.findViewById(R.id.iv_remove);
            cancelView = root.findViewById(R.id.tv_cancel);
            tagView = root.findViewById(R.id.tv_tag);
            describeEdit = root.findViewById(R.id.et_describe);
            sureView = root.findViewById(R.id.tv_sure);
        }
    }
}
