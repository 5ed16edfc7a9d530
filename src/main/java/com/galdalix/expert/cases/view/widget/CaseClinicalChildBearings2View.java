/*
 * Shows a childbearing-history section made of a flow of selectable tags, four count fields and an
 * input row for adding custom tags. The tags list feeds the TagAdapter and, outside delete mode,
 * ends with one "添加生育史" add entry. Clicking that entry removes it, sets deleteMode and reveals the
 * input row; losing input focus appends it again and leaves delete mode. setData must run before
 * getData, because it creates or adopts the ChildbearingHistoryPart that fillData reads into the
 * fields and getData writes back into. The title row toggles an expandable layout and animates its
 * arrow.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.ChildbearingHistoryPart;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseClinicalChildBearingsViewBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import app.casemodel.SelectableItem;

/**
 * 生育史
 */
public class CaseClinicalChildBearings2View extends FrameLayout {

    /**
     * Rebuilt through notifyDataChanged whenever tags changes, and it draws each item with
     * createTagView.
     */
    private TagAdapter<SelectableItem> tagAdapter;
    private RecyclerView searchList;
    /**
     * True while the add entry is removed and the input row is in use; setData and fillData check
     * it to decide whether to strip or re-append the trailing add entry.
     */
    protected boolean deleteMode = false;
    /**
     * Backing list of tagAdapter, so it is changed in place and never reassigned.
     */
    private List<SelectableItem> tags = new ArrayList<>();
    /**
     * Assigned only in initInputView, which the constructor calls, so it is non-null after
     * construction.
     */
    private EditText inputEdit;
    private Context context;
    private CaseClinicalChildBearingsViewBinding binding;
    /**
     * Null until setData runs, and getData dereferences it.
     */
    private ChildbearingHistoryPart childbearingHistory;

    public CaseClinicalChildBearings2View(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalChildBearings2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalChildBearings2View(@NonNull Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The binding must exist first, because initInputView adds its row into binding.llBottom.
        initViews();
        initInputView();
    }

    private void initInputView() {
        // This guard keeps the input row from being inflated, and its listeners bound, more than
        // once.
        if (binding.llBottom.getChildCount() == 0) {
            View addView =
                    LayoutInflater.from(context).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEdit = addView.findViewById(R.id.et_add_tag);
            TextView tvDone = addView.findViewById(R.id.tv_done);
            inputEdit.setHint("请输入");

            searchList = addView.findViewById(R.id.rv_symptom_search);
            bindInputListeners(inputEdit, tvDone);

            binding.llBottom.addView(addView);
        }
        // The row stays hidden even on first build; showInput reveals it after the add entry is
        // clicked.
        binding.llBottom.setVisibility(View.GONE);
    }

    // 按展开状态旋转箭头
    private void rotateArrow(ImageView imageArrow, int state) {
        // The state is read before the layout toggles. Only 3 and 0 start an animation, and any
        // other state leaves the arrow where it is.
        if (state == 3) {
            ObjectAnimator oa = BannerLiveItemHelper.rotate(imageArrow, 0);
            oa.setDuration(500);
            oa.start();
        } else if (state == 0) {
            ObjectAnimator oa = BannerLiveItemHelper.rotate(imageArrow, 180);
            oa.setDuration(500);
            oa.start();
        }
    }

    private void fillData() {
        // Outside delete mode, setData dropped the trailing add entry, so it is appended again
        // here to keep it last.
        if (!deleteMode) {
            tags.add(new SelectableItem("添加生育史", false));
        }
        resetInput();
        // An empty value leaves the field's current text in place instead of clearing it.
        if (!StringUtils.isEmpty(childbearingHistory.deliveryCount)) {
            binding.et1.setText(childbearingHistory.deliveryCount);
        }
        if (!StringUtils.isEmpty(childbearingHistory.prematureDeliveryCount)) {
            binding.et2.setText(childbearingHistory.prematureDeliveryCount);
        }
        if (!StringUtils.isEmpty(childbearingHistory.abortionCount)) {
            binding.et3.setText(childbearingHistory.abortionCount + "");
        }
        if (!StringUtils.isEmpty(childbearingHistory.surviveCount)) {
            binding.et4.setText(childbearingHistory.surviveCount);
        }
    }

    private void bindInputListeners(EditText inputEdit, TextView tvDone) {
        // IME done and the done button share the same logic: non-empty text becomes a tag, and
        // empty text only drops focus and closes the keyboard.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!StringUtils.isEmpty(inputEdit.getText().toString())) {
                    addTag(inputEdit.getText().toString());
                } else {
                    inputEdit.clearFocus();
                    KeyboardUtils.hideKeyboard(inputEdit, getContext());
                }
                return true;
            }
            return false;
        });
        tvDone.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(inputEdit.getText().toString())) {
                addTag(inputEdit.getText().toString());
            } else {
                inputEdit.clearFocus();
                KeyboardUtils.hideKeyboard(inputEdit, getContext());
            }
        });
        // Focus loss is the only route out of delete mode, through hideSearchList and then
        // exitDeleteMode.
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSearchList();
            }
        });
    }

    private void initViews() {
        binding = CaseClinicalChildBearingsViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        tagAdapter = new TagAdapter<SelectableItem>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, SelectableItem s) {
                return createTagView(position, s);
            }
        };

        binding.tagEdit.setOnTagClickListener(this::onTagClick);
        binding.tagEdit.setAdapter(tagAdapter);
        binding.rlChildBearings.setOnClickListener(this::onTitleClick);
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // Outside delete mode the last item is always the add entry, so a click there starts input
        // instead of toggling a tag.
        if (!deleteMode && position == tags.size() - 1) {
            tags.remove(position);
            deleteMode = true;
            tagAdapter.notifyDataChanged();
            showInput();
        } else {
            toggleTag(tags.get(position));
        }
        return false;
    }

    private void onTitleClick(View view) {
        rotateArrow(binding.childBearingsTitleAdd, binding.expandableLayout.getState());
        binding.expandableLayout.toggle();
    }

    private void resetInput() {
        if (inputEdit != null && inputEdit.hasFocus()) {
            inputEdit.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    /**
     * Swaps in a new list and appends the add entry without checking deleteMode.
     */
    private void replaceTags(List<SelectableItem> input) {
        tags.clear();
        tags.addAll(input);
        tags.add(new SelectableItem("添加生育史", false));
        tagAdapter.notifyDataChanged();
    }

    private void hideSearchList() {
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
        exitDeleteMode();
    }

    /**
     * 假设有一种数据，它的内容是"内诊查体"，整理后去掉所有跟它相同的选项
     */
    private void removeExistingTags(List<SelectableItem> input) {
        if (ListUtils.isEmpty(input)) {
            return;
        }
        // Changes the caller's list: for each current tag equal (by SelectableItem.equals) to an
        // input item, the first such input item is removed, so setData does not append it again.
        for (SelectableItem ses : tags) {
            if (input.contains(ses)) {
                input.remove(ses);
            }
        }
    }

    private void exitDeleteMode() {
        // This guard stops the add entry from being appended a second time when focus is lost
        // outside delete mode.
        if (deleteMode) {
            deleteMode = false;
            tags.add(new SelectableItem("添加生育史", false));
            tagAdapter.notifyDataChanged();
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    public boolean addTag(String tag) {
        // Duplicates are matched by exact label, including the add entry's label when that entry
        // is present.
        if (containsLabel(tag)) {
            KeyboardUtils.hideKeyboard(inputEdit, getContext());
            resetInput();
            return false;
        } else {
            // New tags start selected. In delete mode the add entry is absent, so the tag goes
            // last; clearing focus in resetInput then runs the focus listener, which appends the
            // add entry after it.
            tags.add(new SelectableItem(tag, true));
            resetInput();
            inputEdit.setText("");
            inputEdit.clearFocus();
            KeyboardUtils.hideKeyboard(inputEdit, context);
            return true;
        }
    }

    private boolean containsLabel(String label) {
        for (SelectableItem item : tags) {
            if (label.equals(item.label)) {
                return true;
            }
        }
        return false;
    }

    public CaseClinicalChildBearingsView getChildBearingsView() {
        return binding.childBearingsView;
    }

    public ChildbearingHistoryPart getData() {
        // Copies the four field texts into the held object and returns that same instance, so the
        // caller and this view share it.
        childbearingHistory.deliveryCount = binding.et1.getText().toString();
        childbearingHistory.prematureDeliveryCount = binding.et2.getText().toString();
        childbearingHistory.abortionCount = binding.et3.getText().toString();
        childbearingHistory.surviveCount = binding.et4.getText().toString();
        return childbearingHistory;
    }

    protected View createTagView(int position, SelectableItem s) {
        View tagView;
        TextView title;
        // The add entry is recognised by its label, so any tag carrying that label is drawn as the
        // add entry.
        if ("添加生育史".equals(s.label)) {
            tagView =
                    LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            title = tagView.findViewById(R.id.tv_symptom_tag_content);
            Drawable drawable = context.getResources()
                    .getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding);
            title.setBackground(drawable);
            title.setText(s.label);
        } else {
            // Selected tags get main-color text and frame, while unselected ones share the add
            // entry's grey frame.
            if (s.selected) {
                //选中的标签
                tagView =
                        LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
                title = tagView.findViewById(R.id.tv_symptom_tag_content);
                title.setTextColor(context.getResources().getColor(R.color.common_main_color));
                Drawable drawable = context.getResources()
                        .getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding);
                title.setBackground(drawable);
                title.setText(s.label);
            } else {
                //否则就是普通的选项标签
                tagView =
                        LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
                title = tagView.findViewById(R.id.tv_symptom_tag_content);
                Drawable drawable = context.getResources()
                        .getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding);
                title.setBackground(drawable);
                title.setText(s.label);
            }
        }
        return tagView;
    }

    protected void showInput() {
        // Focus is requested first so the keyboard has a target; inputEdit exists because the
        // constructor ran initInputView.
        inputEdit.requestFocus();
        KeyboardUtils.showKeyboard(inputEdit, context);
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    protected void toggleTag(SelectableItem selectableItem) {
        if (inputEdit != null && inputEdit.hasFocus()) {
            inputEdit.clearFocus();
        }
        // Every tag is cleared before the flip, so the clicked item always ends up selected and at
        // most one tag is selected.
        for (SelectableItem time : tags) {
            time.selected = false;
        }
        selectableItem.selected = !selectableItem.selected;
        resetInput();
    }

    public void setData(List<SelectableItem> tags, ChildbearingHistoryPart childbearingHistory) {
        // A null history is replaced with an empty one so that fillData and getData can
        // dereference it.
        if (childbearingHistory == null) {
            this.childbearingHistory = new ChildbearingHistoryPart();
        } else {
            this.childbearingHistory = childbearingHistory;
        }
        // Outside delete mode the last element is the add entry. It is dropped so incoming tags
        // land before it, and fillData re-appends it.
        if (!deleteMode && !this.tags.isEmpty()) {
            this.tags.remove(this.tags.size() - 1);
        }
        if (tags != null) {
            // The caller's list is filtered in place before its items are appended.
            removeExistingTags(tags);
            this.tags.addAll(tags);
        }
        fillData();
    }
}
