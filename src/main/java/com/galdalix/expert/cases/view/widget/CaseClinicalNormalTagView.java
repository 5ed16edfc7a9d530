/*
 * A FrameLayout that shows a row of standard-item tags ending in an "添加其他" entry, and swaps that
 * entry for a text input with a search list when it is tapped. The constructor must inflate the
 * binding and the tag adapter before it builds the input panel, because the panel goes into the
 * binding's bottom container. The panel starts hidden. setData replaces the tags and stores the
 * category, part id and source code used as search parameters. Tapping the trailing entry removes
 * it and opens the panel. When the input loses focus, the search list is hidden, the entry is
 * appended again and the panel closes, so the entry and the panel take turns on screen.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseAnimationTagEditViewBinding;
import com.galdalix.expert.cases.view.adapter.InspectionElementSearchAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalNormalTagView extends FrameLayout {
    /**
     * Renders selectedTags directly, so every change to that list must be followed by
     * notifyDataChanged before it appears on screen.
     */
    protected TagAdapter<AbnormalStandardBean> tagAdapter;
    /**
     * Chosen items, followed by the "添加其他" marker bean whenever the input panel is closed;
     * populateTags and restoreAddOther append the marker, and onTagClick removes it.
     */
    protected List<AbnormalStandardBean> selectedTags = new ArrayList<>();
    /**
     * True while the marker has been taken out of selectedTags and the input panel is open; false
     * while the marker is in the list.
     */
    protected boolean otherTagAdded = false;
    private CaseAnimationTagEditViewBinding binding;
    private View inputView;
    private EditText addTagEditText;
    private RecyclerView searchRecyclerView;
    private InspectionElementSearchAdapter searchAdapter;
    private List<AbnormalStandardBean> searchResults = new ArrayList<>();
    private String lastKeyword;
    private int requestSeq = 0;
    private String searchCategory;
    private int partId;
    private String sourceCode;
    private String choiceMode = "CHOICE";
    private AbnormalBody abnormalBody = new AbnormalBody();
    private String inputText = "";
    private TextView doneTextView;
    private View extraView;
    private ImageView clearIcon;
    private List<CaseTag> tagList;

    public CaseClinicalNormalTagView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalNormalTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalNormalTagView(@NonNull Context context,
                                     @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run first: initInputView reads binding.llBottom, which is only assigned inside
        // initTagFlow.
        initTagFlow(context);
        initInputView();
    }


    private void initInputView() {
        // Inflates the input panel only when the bottom container is empty, so a repeated call
        // cannot stack a second panel.
        if (binding.llBottom.getChildCount() == 0) {
            inputView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEditText = inputView.findViewById(R.id.et_add_tag);
            addTagEditText.setHint("请输入");
            searchRecyclerView = inputView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(addTagEditText);
            initSearchList();
            binding.llBottom.addView(inputView);
        }
        // The panel stays hidden until showInput makes it visible.
        binding.llBottom.setVisibility(View.GONE);
    }

    private void bindInputListeners(EditText input) {
        input.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(input, v, actionId, event));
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

            }
        });
    }

    private void initSearchList() {
        // The adapter is built over searchResults, the same list that onSearchItemClick reads by
        // position.
        searchAdapter = new InspectionElementSearchAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance()
                .init(getContext(), searchRecyclerView, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);
    }

    private void initTagFlow(Context context) {
        // Passing this view as parent with attach set to true makes the inflated layout a child of
        // this FrameLayout.
        binding = CaseAnimationTagEditViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tagAdapter = new TagAdapter<AbnormalStandardBean>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, int position, AbnormalStandardBean tag) {
                View view = createTagView(position, tag);
                return view;
            }
        };
        binding.tagEdit.setOnTagClickListener(this::onTagClick);
        binding.tagEdit.setAdapter(tagAdapter);

    }

    /**
     * Done only clears focus. Losing focus runs onInputFocusChanged, which hides the list and
     * restores the marker. Returning true consumes Done; other actions return false so the default
     * handling still runs.
     */
    private static boolean handleEditorAction(EditText input, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            input.clearFocus();
            return true;
        }
        return false;
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchList();
        }
    }

    private void onSearchItemClick(int position, View view) {
        // Ignores a click whose position lies past the current results, for example after the list
        // has been cleared.
        if (searchResults.size() > position) {
            boolean added = addTag(searchResults.get(position));
            // On a duplicate the results stay visible so another item can be picked; on success
            // they are cleared and focus is dropped, which closes the panel.
            if (added) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                addTagEditText.clearFocus();
            }
        }
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // 末尾的“添加其他”标签被点击时，移除它并显示输入框
        if (!otherTagAdded && position == selectedTags.size() - 1) {
            selectedTags.remove(position);
            otherTagAdded = true;
            tagAdapter.notifyDataChanged();
            showInput();
        } else {
            AbnormalStandardBean clickTag = selectedTags.get(position);
            onTagSelected(clickTag);
        }
        return false;
    }

    private void onSearchResult(int searchSeq, List<AbnormalStandardBean> result) {
        // 异步结果错序问题判断
        if (requestSeq == searchSeq) {
            searchAdapter.updateList(0, 12, result);
            searchRecyclerView.setVisibility(VISIBLE);
        }
    }

    public boolean addTag(AbnormalStandardBean tag) {
        // Duplicates are found with List.contains, so they depend on AbnormalStandardBean's
        // equals.
        if (selectedTags.contains(tag)) {
            ToastUtils.show("重复内容");
            return false;
        }
        tag.setSelected(true);
        selectedTags.add(tag);
        // resetInput clears focus first. The focus listener re-appends the marker after the new
        // tag, and only then does notifyDataChanged redraw both.
        resetInput();
        addTagEditText.setText("");
        addTagEditText.clearFocus();
        KeyboardUtils.hideKeyboard(addTagEditText, getContext());
        return true;
    }

    protected void onTagSelected(AbnormalStandardBean tag) {
        // Dropping focus here also closes the input panel before the tag is marked selected.
        if (addTagEditText != null && addTagEditText.hasFocus()) {
            addTagEditText.clearFocus();
        }
        tag.setSelected(true);
        resetInput();
    }

    protected View createTagView(int position, AbnormalStandardBean tag) {
        View view;
        // The marker is recognised by its name text alone; it gets an outlined white background
        // instead of the main-colour chip.
        if ("添加其他".equals(tag.name)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = view.findViewById(R.id.tv_symptom_tag_content);
            tagView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
            tagView.setText(tag.name);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = view.findViewById(R.id.tv_symptom_tag_content);
            tagView.setTextColor(getResources().getColor(R.color.common_main_color));
            tagView.setBackground(getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            tagView.setText(tag.name);
        }
        return view;
    }

    protected void showInput() {
        // Focus is requested before the keyboard is shown, so the keyboard has a target field.
        addTagEditText.requestFocus();
        KeyboardUtils.showKeyboard(addTagEditText, getContext());
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    private void resetInput() {
        if (addTagEditText != null && addTagEditText.hasFocus()) {
            addTagEditText.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    private void populateTags(List<AbnormalStandardBean> tags) {
        // Replaces the list contents in place rather than assigning a new list, because the
        // adapter was built over this same list object.
        selectedTags.clear();
        selectedTags.addAll(tags);
        // The marker is appended after the data, so it always sits at the last position that
        // onTagClick checks.
        AbnormalStandardBean bean = new AbnormalStandardBean("添加其他");
        selectedTags.add(bean);
        tagAdapter.notifyDataChanged();
    }

    private void hideSearchList() {
        if (searchRecyclerView != null) {
            // Null-checked so the method is harmless if called before the input panel exists.
            searchRecyclerView.setVisibility(GONE);
        }
        restoreAddOther();
    }

    private void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            lastKeyword = null;
            requestSeq++;
            searchAdapter.updateList(0, 0, null);
        } else {
            if (!TextUtils.isEmpty(lastKeyword) && TextUtils.equals(lastKeyword, keyword)) {
                return;
            }
            final int searchSeq = ++requestSeq;
            this.lastKeyword = keyword;
            RequestHelper.subscribe(ApiClient.getInstance().getApi().pageInspectionElements(lastKeyword, partId, sourceCode, searchCategory, 0, 12),
                    result -> onSearchResult(searchSeq, result));
        }
    }

    private void restoreAddOther() {
        // The flag check means repeated focus losses add the marker only once.
        if (otherTagAdded) {
            otherTagAdded = false;
            AbnormalStandardBean bean = new AbnormalStandardBean("添加其他");
            selectedTags.add(bean);
            tagAdapter.notifyDataChanged();
            binding.llBottom.setVisibility(GONE);
        }
    }

    public void setData(List<AbnormalStandardBean> data, String searchCategory, int partId, String sourceCode) {
        // With null data the current tags are kept, but the search parameters are still replaced.
        if (data != null) {
            populateTags(data);
        }
        this.searchCategory = searchCategory;
        this.partId = partId;
        this.sourceCode = sourceCode;
    }
}
