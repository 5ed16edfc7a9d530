/*
 * Lets the user pick one marital status from a flow of tags and, when the status is married or
 * widowed, describe the spouse, then writes the choice into a MarriageHistoryPart. The constructor
 * inflates the binding, builds the TagAdapter over tagItems, prepares a hidden input row and wires
 * the buttons; setContent then adds the five statuses from the given history. Tag clicks go
 * through toggleTag, which leaves one item selected and shows or hides the spouse section, while
 * the spouse buttons set spouseSituation. Custom tags can be typed into either the inline etAddTag
 * field or the llBottom input row, and both go through addCustomTag. getData maps the selected
 * label back to a state code and writes it, with the spouse fields, into the history object held
 * since setContent.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.casemodel.SelectableItem;

import com.common.base.model.cases.MarriageHistoryPart;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseClinicalMaritalStatus2ViewBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义婚姻状态视图
 */
public class CaseClinicalMaritalStatus2View extends FrameLayout {

    // 是否可添加 '其他' 选项
    protected boolean otherAvailable = true;
    // 标签项列表
    private List<SelectableItem> tagItems = new ArrayList<SelectableItem>();
    // 布局绑定对象
    private CaseClinicalMaritalStatus2ViewBinding binding;
    // 标签搜索列表
    private RecyclerView tagSearchList;
    // 输入框
    private EditText addTagEdit;
    // 婚姻历史对象
    private MarriageHistoryPart marriageHistory;
    // 标签流布局适配器
    private TagAdapter<SelectableItem> tagAdapter;
    // 上下文对象
    private Context context;
    // 配偶情况
    private String spouseSituation;
    // 配偶疾病
    private String spouseDisease;

    public CaseClinicalMaritalStatus2View(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalMaritalStatus2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 添加 '其他' 选项
     */
    private void addOtherOption() {
        // Acts once until onTagClick resets the flag: a false otherAvailable means the last
        // tagItems entry is this appended '其他', which onTagClick treats as the way into the input
        // row.
        if (otherAvailable) {
            otherAvailable = false;
            tagItems.add(new SelectableItem("其他", false));
            tagAdapter.notifyDataChanged();
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 设置输入视图
     */
    private void setupInputView() {
        // The row is inflated only the first time and always starts hidden; showInputView reveals
        // it.
        if (binding.llBottom.getChildCount() == 0) {
            View inputLayout = LayoutInflater.from(context).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEdit = inputLayout.findViewById(R.id.et_add_tag);
            addTagEdit.setHint("请输入");
            tagSearchList = inputLayout.findViewById(R.id.rv_symptom_search);
            bindEditListeners(addTagEdit);
            binding.llBottom.addView(inputLayout);
        }
        binding.llBottom.setVisibility(View.GONE);
    }

    /**
     * 加载婚姻状态
     */
    private void loadMarriageStates() {
        // A null history reads as an empty state, so no status starts selected.
        final String state = null != marriageHistory ? marriageHistory.marriageState : "";
        // Items are appended, not replaced, after whatever tagItems already holds. Example: state
        // "WIDOWED" marks only '丧偶' selected.
        tagItems.add(new SelectableItem("已婚", "MARRIED".equals(state)));
        tagItems.add(new SelectableItem("未婚", "UNMARRIED".equals(state)));
        tagItems.add(new SelectableItem("丧偶", "WIDOWED".equals(state)));
        tagItems.add(new SelectableItem("离异", "DIVORCED".equals(state)));
        tagItems.add(new SelectableItem("其他", "OTHERS".equals(state)));
        tagAdapter.notifyDataChanged();
        // toggleTag clears every flag and reselects the item it is given, so a single match just
        // applies that item's spouse-section layout; only flags change, so the loop is
        // undisturbed.
        for (SelectableItem selectedItem : tagItems) {
            if (selectedItem.selected) {
                toggleTag(selectedItem);
            }
        }
        if (null != marriageHistory) {
            // toggleTag for '已婚' preselects the spouse-ill button; a stored healthy spouse
            // switches the buttons over.
            if ("MARRIED".equals(state) && "配偶健康".equals(marriageHistory.spouseSituation)) {
                onSpouseHealthySelected(binding.mateStatue2);
            }
            // The stored disease text is restored for any state, even while its field is hidden.
            binding.etMateDisease.setText(marriageHistory.spouseDisease);
        }
    }

    /**
     * 绑定编辑监听器
     */
    private void bindEditListeners(EditText editView) {
        editView.setOnEditorActionListener((v, actionId, event) -> onEditorDone(editView, v, actionId, event));
        editView.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
    }

    /**
     * 绑定状态按钮
     */
    private void bindStatusButtons() {
        binding.mateStatue1.setOnClickListener(view -> onSpouseDiseaseSelected(view));
        binding.mateStatue2.setOnClickListener(view -> onSpouseHealthySelected(view));
        binding.addTag.setOnClickListener(view -> showAddTagInput(view));
        // etAddTag is the inline field from the binding, separate from the llBottom input; both
        // add tags through addCustomTag.
        binding.etAddTag.setOnEditorActionListener((view, actionId, event) -> onAddTagDone(view, actionId, event));
    }

    /**
     * 初始化标签流
     */
    private void initTagFlow() {
        binding = CaseClinicalMaritalStatus2ViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tagAdapter = new TagAdapter<SelectableItem>(tagItems) {

            @Override
            public View getView(FlowLayout parent, int position, SelectableItem t) {
                // Views are rebuilt from createTagView on each notifyDataChanged, so the selection
                // look always follows each item's selected flag.
                return createTagView(position, t);
            }

        };
        binding.tagEdit.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
        binding.tagEdit.setAdapter(tagAdapter);
    }

    /**
     * 输入完成回调
     */
    private boolean onEditorDone(EditText editView, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A non-empty entry is cleared and the keyboard hidden only when the tag is added, so
            // a duplicate keeps its text; empty text just drops focus, which hides the row through
            // onInputFocusChanged.
            if (!StringUtils.isEmpty(editView.getText().toString())) {
                if (addCustomTag(editView.getText().toString())) {
                    editView.setText("");
                    KeyboardUtils.hideSoftInput(editView, context);
                }
            } else {
                editView.clearFocus();
            }
            // Done is consumed in both branches.
            return true;
        }
        return false;
    }

    /**
     * 输入焦点变化回调
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideInputView();
        }
    }

    /**
     * 选择了疾病状态
     */
    private void onSpouseDiseaseSelected(View view) {
        // The spouse-ill button gets the main-color frame and text, the healthy button the grey
        // frame, and the disease field appears; onSpouseHealthySelected is its mirror image.
        binding.mateStatue1.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
        binding.mateStatue1.setTextColor(getResources().getColor(R.color.common_main_color));
        binding.mateStatue2.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
        binding.mateStatue2.setTextColor(getResources().getColor(R.color.common_font_fourth_class));
        binding.mateDiseaseTitle.setVisibility(VISIBLE);
        binding.etMateDisease.setVisibility(VISIBLE);
        spouseSituation = "配偶患病";
    }

    /**
     * 选择了健康状态
     */
    private void onSpouseHealthySelected(View view) {
        binding.mateStatue2.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
        binding.mateStatue2.setTextColor(getResources().getColor(R.color.common_main_color));
        binding.mateStatue1.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
        binding.mateStatue1.setTextColor(getResources().getColor(R.color.common_font_fourth_class));
        binding.mateDiseaseTitle.setVisibility(GONE);
        binding.etMateDisease.setVisibility(GONE);
        spouseSituation = "配偶健康";
    }

    /**
     * 显示添加标签输入框
     */
    private void showAddTagInput(View view) {
        // Swaps the add button for the inline field; onAddTagDone swaps them back.
        binding.etAddTag.setVisibility(VISIBLE);
        binding.addTag.setVisibility(GONE);
    }

    /**
     * 添加标签完成回调
     */
    private boolean onAddTagDone(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The field is hidden and the add button restored after any non-empty entry, even when
            // addCustomTag rejects a duplicate with a toast.
            if (!StringUtils.isEmpty(binding.etAddTag.getText().toString())) {
                addCustomTag(binding.etAddTag.getText().toString());
                binding.etAddTag.setVisibility(GONE);
                binding.addTag.setVisibility(VISIBLE);
            } else {
                binding.etAddTag.clearFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * 标签点击回调
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // With otherAvailable false, the last item is the '其他' appended by addOtherOption: tapping
        // it removes it and opens the input row, while any other position toggles that tag.
        // Example: five statuses plus the appended '其他' at index 5, so tapping index 5 removes it.
        if (!otherAvailable && position == tagItems.size() - 1) {
            tagItems.remove(position);
            otherAvailable = true;
            tagAdapter.notifyDataChanged();
            showInputView();
        } else {
            toggleTag(tagItems.get(position));
        }
        return false;
    }

    /**
     * 清除输入框焦点并刷新标签
     */
    private void clearFocusAndRefresh() {
        // Clearing focus fires the input's focus listener, which can append '其他' through
        // hideInputView before the adapter refresh.
        if (null != addTagEdit && addTagEdit.hasFocus()) {
            addTagEdit.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    /**
     * 设置标签项
     */
    private void setTagItems(List<SelectableItem> list) {
        // All items are replaced and a trailing '其他' is always added; otherAvailable is left
        // unchanged.
        tagItems.clear();
        tagItems.addAll(list);
        tagItems.add(new SelectableItem("其他", false));
        tagAdapter.notifyDataChanged();
    }

    /**
     * 隐藏输入视图
     */
    private void hideInputView() {
        if (null != tagSearchList) {
            tagSearchList.setVisibility(View.GONE);
        }
        // Collapsing the row is routed through addOtherOption, which is also what hides llBottom.
        addOtherOption();
    }

    /**
     * 移除存在的标签项
     */
    private void removeExistingTags(List<SelectableItem> searchList) {
        if (!ListUtils.isEmpty(searchList)) {
            for (SelectableItem showTag : tagItems) {
                // Matching uses SelectableItem.equals through contains and remove; only searchList
                // is modified, so iterating tagItems is undisturbed.
                if (searchList.contains(showTag)) {
                    searchList.remove(showTag);
                }
            }
        }
    }

    /**
     * 显示输入视图
     */
    protected void showInputView() {
        // addTagEdit is created by setupInputView in the constructor, so it exists here.
        addTagEdit.requestFocus();
        KeyboardUtils.showSoftInput(addTagEdit, context);
        binding.llBottom.setVisibility(VISIBLE);
    }

    /**
     * 获取婚姻史数据
     */
    public MarriageHistoryPart getData() {
        // type stays empty when nothing is selected or when a custom label is selected, since the
        // switch covers only the five status labels. Example: '丧偶' with disease text "X" gives
        // WIDOWED, spouseSituation "" and spouseDisease "X".
        String type = "";
        for (SelectableItem item : tagItems) {
            if (item.selected) {
                switch (item.label) {
                    case "已婚":
                        // Married keeps spouseSituation as set by toggleTag or the spouse buttons,
                        // either '配偶患病' or '配偶健康'.
                        spouseDisease = "";
                        type = "MARRIED";
                        break;
                    case "丧偶":
                        spouseDisease = binding.etMateDisease.getText().toString();
                        spouseSituation = "";
                        type = "WIDOWED";
                        break;
                    case "未婚":
                        spouseDisease = "";
                        spouseSituation = "";
                        type = "UNMARRIED";
                        break;
                    case "离异":
                        spouseSituation = "";
                        spouseDisease = "";
                        type = "DIVORCED";
                        break;
                    case "其他":
                        spouseSituation = "";
                        spouseDisease = "";
                        type = "OTHERS";
                        break;
                }
            }
        }
        // marriageHistory is assigned only in setContent, so setContent has to be called before
        // getData.
        marriageHistory.marriageState = type;
        marriageHistory.spouseSituation = spouseSituation;
        // spouseDisease on the returned object is written only for "配偶患病" and for "WIDOWED".
        // Otherwise it keeps whatever value it already had.
        if ("配偶患病".equals(marriageHistory.spouseSituation) || "WIDOWED".equals(type)) {
            marriageHistory.spouseDisease = binding.etMateDisease.getText().toString();
        }
        return marriageHistory;
    }

    /**
     * 添加自定义标签
     *
     * @param content 标签内容
     * @return 是否添加成功
     */
    public boolean addCustomTag(String content) {
        // The label comparison is exact and checks every tag; content must be non-null for the
        // equals call. A duplicate shows a toast and changes nothing.
        if (hasTagLabel(content)) {
            ToastUtils.show("重复内容");
            return false;
        }

        // Every tag is deselected so the custom tag becomes the single selection; the spouse
        // section's visibility is not touched here.
        for (SelectableItem tag : tagItems) {
            tag.selected = false;
        }

        tagItems.add(new SelectableItem(content, true));
        clearFocusAndRefresh();
        // etAddTag is reset even when the text came from the llBottom input.
        binding.etAddTag.setText("");
        binding.etAddTag.clearFocus();
        KeyboardUtils.hideSoftInput(binding.etAddTag, context);
        return true;
    }

    private boolean hasTagLabel(String content) {
        for (SelectableItem item : tagItems) {
            if (content.equals(item.label)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 标签选择状态切换
     *
     * @param tag 标签项对象
     */
    protected void toggleTag(SelectableItem tag) {

        // Dropping the input's focus collapses the input row first.
        if (null != addTagEdit && addTagEdit.hasFocus()) {
            addTagEdit.clearFocus();
        }
        for (SelectableItem item : tagItems) {
            item.selected = false;
        }
        // Every item, including tag, was just cleared, so this always leaves tag selected; tapping
        // an already selected tag keeps it selected.
        tag.selected = !tag.selected;
        if ("已婚".equals(tag.label) && tag.selected) {
            binding.llyMateStatueAll.setVisibility(VISIBLE);
            binding.llyMateStatueTitle.setVisibility(VISIBLE);
            binding.llyMateStatue.setVisibility(VISIBLE);
            // Married shows the title, both spouse buttons and the disease field, with the ill
            // button and its spouseSituation preselected.
            binding.mateDiseaseTitle.setText("配偶所患疾病");
            binding.mateStatue1.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            binding.mateStatue1.setTextColor(getResources().getColor(R.color.common_main_color));
            binding.mateStatue2.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
            binding.mateStatue2.setTextColor(getResources().getColor(R.color.common_font_fourth_class));
            binding.mateDiseaseTitle.setVisibility(VISIBLE);
            binding.etMateDisease.setVisibility(VISIBLE);
            spouseSituation = "配偶患病";
        } else if ("丧偶".equals(tag.label) && tag.selected) {
            // Widowed shows only the disease field, retitled to ask the cause of death, and hides
            // the buttons; spouseSituation keeps its value until getData clears it.
            binding.llyMateStatueAll.setVisibility(VISIBLE);
            binding.mateDiseaseTitle.setVisibility(VISIBLE);
            binding.etMateDisease.setVisibility(VISIBLE);
            binding.llyMateStatueTitle.setVisibility(GONE);
            binding.llyMateStatue.setVisibility(GONE);
            binding.mateDiseaseTitle.setText("配偶因何去世");
        } else {
            // Any other label hides the whole spouse section.
            binding.llyMateStatueAll.setVisibility(GONE);
        }
        clearFocusAndRefresh();
    }

    /**
     * 创建标签视图
     *
     * @param position 标签位置
     * @param tag      标签项对象
     */
    protected View createTagView(int position, SelectableItem tag) {
        View rootView;
        // Three looks: '添加其他' and unselected tags get the grey frame with the default text color,
        // while selected tags get the main-color frame and text.
        if ("添加其他".equals(tag.label)) {
            rootView = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = rootView.findViewById(R.id.tv_symptom_tag_content);
            tagView.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
            tagView.setText(tag.label);
        } else if (tag.selected) {
            rootView = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = rootView.findViewById(R.id.tv_symptom_tag_content);
            tagView.setTextColor(context.getResources().getColor(R.color.common_main_color));
            tagView.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            tagView.setText(tag.label);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView tagView = rootView.findViewById(R.id.tv_symptom_tag_content);
            tagView.setBackground(context.getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
            tagView.setText(tag.label);
        }
        return rootView;
    }


    public void setContent(MarriageHistoryPart marryHistory) {
        // A null argument gets a fresh history, so getData has an object to fill.
        if (null == marryHistory) {
            this.marriageHistory = new MarriageHistoryPart();
        } else {
            this.marriageHistory = marryHistory;
        }
        loadMarriageStates();
    }

    public CaseClinicalMaritalStatus2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context is stored first because setupInputView and createTagView inflate with it, and
        // initTagFlow must come before the other two because it creates the binding and tagAdapter
        // they use.
        this.context = context;
        initTagFlow();
        setupInputView();
        bindStatusButtons();
    }
}
