/*
 * Shows menstrual history as a chip list plus four text fields, and keeps a fixed add-label chip
 * as the last tag. Tapping that last chip removes it, sets addingInput and opens a hidden input
 * row. Adding a tag clears the field's focus, and the focus listener then restores the add chip
 * after the new tag. Other chips toggle into a single selection. setData merges incoming tags and
 * copies the MenstrualHistoryPart into the fields, and getData copies the fields back into it.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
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

import com.common.base.model.cases.MenstrualHistoryPart;
import com.common.base.util.StringUtil;
import com.galbetra.android.lib.util.AnimatorUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseClinicalHistoryMenstrualsViewBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import app.casemodel.SelectableItem;

public class CaseClinicalHistoryMenstruals2View extends FrameLayout {
    /**
     * True from the moment the add chip is removed until resetAddMode puts it back, so the chip is
     * never removed twice or appended twice.
     */
    protected boolean addingInput = false;// 是否在添加内容
    private Context context;
    private TagAdapter<SelectableItem> tagAdapter;
    /**
     * Backs tagAdapter; its last entry is the add-label chip except while addingInput is true.
     */
    private List<SelectableItem> tags = new ArrayList<>();
    private EditText inputEdit;
    private RecyclerView searchRecycler;
    private CaseClinicalHistoryMenstrualsViewBinding binding;
    /**
     * The part shown in the four fields; getData creates it if it is still null.
     */
    private MenstrualHistoryPart data;


    public CaseClinicalHistoryMenstruals2View(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalHistoryMenstruals2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalHistoryMenstruals2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
        // addInputView needs binding.llBottom, so it runs after initBinding.
        addInputView();
    }

    private void addInputView() {
        // The input row is inflated once and stays hidden until showInputView makes it visible.
        if (binding.llBottom.getChildCount() == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEdit = v.findViewById(R.id.et_add_tag);
            TextView searchBtn = v.findViewById(R.id.tv_done);
            inputEdit.setHint("请输入");
            searchRecycler = v.findViewById(R.id.rv_symptom_search);
            bindInputListeners(inputEdit, searchBtn);
            binding.llBottom.addView(v);
        }
        binding.llBottom.setVisibility(GONE);
    }

    // Rotates the arrow according to the current expand state
    private void updateArrow(ImageView img, int state) {
        // The arrow follows the state read before toggle(): state 3 turns it to 0 degrees, state 0
        // to 180 degrees, and any other state starts no animation.
        if (state == 3) {
            ObjectAnimator animator = AnimatorUtil.rotate(img, 0.0f);
            animator.setDuration(500);
            animator.start();
        } else if (state == 0) {
            ObjectAnimator animator = AnimatorUtil.rotate(img, 180f);
            animator.setDuration(500);
            animator.start();
        }
    }

    private void fillData() {
        // The add chip is appended after any tags merged by setData, which keeps it last.
        tags.add(new SelectableItem("添加月经史", false));
        refreshTags();
        binding.tv1.setText(data.menarcheAge);
        binding.tv2.setText(data.dayCount);
        binding.tv3.setText(data.period);
        binding.tv4.setText(data.menopauseAge);
    }

    private void bindInputListeners(EditText edit, TextView searchBtn) {
        // Done with text adds a tag; done with an empty field clears its focus, and the focus
        // listener then restores the add chip. The action is always consumed.
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!StringUtil.isEmpty(edit.getText().toString())) {
                    addTag(edit.getText().toString());
                } else {
                    edit.clearFocus();
                    KeyboardUtils.hideSoftInput(edit, getContext());
                }
                return true;
            }
            return false;
        });
        searchBtn.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(edit.getText().toString())) {
                addTag(edit.getText().toString());
            } else {
                edit.clearFocus();
                KeyboardUtils.hideSoftInput(edit, getContext());
            }
        });
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideInput();
            }
        });
    }

    private void initBinding() {
        binding = CaseClinicalHistoryMenstrualsViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tagAdapter = new TagAdapter<SelectableItem>(this.tags) {
            @Override
            public View getView(FlowLayout parent, int position, SelectableItem item) {
                return createTagView(position, item);
            }
        };
        binding.tagEdit.setOnTagClickListener((view, position, parent) -> {
            // Only a tap on the last position while not adding opens input: for example, [X, add]
            // becomes [X] with addingInput set. Any other tap, including one on the last position
            // while adding, toggles that tag.
            if (!addingInput && position == tags.size() - 1) {
                tags.remove(position);
                addingInput = true;
                tagAdapter.notifyDataChanged();// 刷新tagAdapter，使删除添加完成
                showInputView();
            } else {
                toggleTag(tags.get(position));
            }
            // Returning false leaves the click unconsumed by this listener.
            return false;
        });
        binding.tagEdit.setAdapter(tagAdapter);
        binding.rlChildBearings.setOnClickListener(v -> {
            // The arrow uses the state from before toggle() runs.
            updateArrow(binding.childBearingsTitleAdd, binding.expandableLayout.getState());
            binding.expandableLayout.toggle();
        });
    }

    protected void toggleTag(SelectableItem item) {
        if (this.inputEdit != null && this.inputEdit.hasFocus()) {
            this.inputEdit.clearFocus();
        }
        // All tags are cleared first, so the tapped item always ends up selected and every other
        // tag unselected.
        for (SelectableItem tag : this.tags) {
            tag.selected = false;
        }
        item.selected = !item.selected;
        refreshTags();
    }

    private void refreshTags() {
        // If the field has focus, clearing it fires hideInput, which can re-append the add chip
        // before the adapter is notified.
        if (inputEdit != null && inputEdit.hasFocus()) {
            inputEdit.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    private void resetTags(List<SelectableItem> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.tags.add(new SelectableItem("添加月经史", false));
        tagAdapter.notifyDataChanged();
    }

    private void hideInput() {
        if (searchRecycler != null) {
            searchRecycler.setVisibility(GONE);
        }
        resetAddMode();
    }

    private void removeExistingTags(List<SelectableItem> items) {
        if (ListUtils.isEmpty(items)) return;
        for (SelectableItem tag : this.tags) {
            // Matching uses SelectableItem.equals, and the caller's list is modified in place.
            if (items.contains(tag)) {
                items.remove(tag);
            }
        }
    }

    private void resetAddMode() {
        // The flag check makes the add chip come back only once per input session.
        if (addingInput) {
            addingInput = false;
            tags.add(new SelectableItem("添加月经史", false));
            tagAdapter.notifyDataChanged();
            binding.llBottom.setVisibility(GONE);
        }
    }

    public boolean addTag(String label) {
        // Duplicates are matched by exact label, show a toast and leave the tags unchanged.
        for (SelectableItem tag : tags) {
            if (label.equals(tag.label)) {
                ToastUtils.show("重复内容");
                return false;
            }
        }
        // Trace: [X] while adding, with Y typed, becomes [X, Y]; refreshTags then clears the
        // focus, so resetAddMode gives [X, Y, add].
        tags.add(new SelectableItem(label, true));
        refreshTags();
        inputEdit.setText("");
        inputEdit.clearFocus();
        KeyboardUtils.hideSoftInput(inputEdit, context);
        return true;
    }

    protected View createTagView(int position, SelectableItem item) {
        View v;
        // The add chip and unselected chips use the same grey frame, and only selected chips get
        // the main colour.
        if ("添加月经史".equals(item.label)) {
            v = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView label = v.findViewById(R.id.tv_symptom_tag_content);
            label.setBackground(context.getResources()
                    .getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
            label.setText(item.label);
        } else if (item.selected) {
            v = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView label = v.findViewById(R.id.tv_symptom_tag_content);
            label.setTextColor(context.getResources().getColor(R.color.common_main_color));
            label.setBackground(
                    context.getResources().getDrawable(
                            R.drawable.common_shape_radius_25_frame_main_with_padding
                    )
            );
            label.setText(item.label);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView label = v.findViewById(R.id.tv_symptom_tag_content);
            label.setBackground(context.getResources()
                    .getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9_with_padding));
            label.setText(item.label);
        }
        return v;
    }

    protected void showInputView() {
        // Called after the add chip is removed; it focuses the field and raises the keyboard
        // before showing the row.
        inputEdit.requestFocus();
        KeyboardUtils.showSoftInput(inputEdit, context);
        binding.llBottom.setVisibility(VISIBLE);
    }

    public void setData(List<SelectableItem> tags, MenstrualHistoryPart menstrualHistoryPart) {
        // A null part is replaced by a new empty one so that fillData can read its fields.
        if (menstrualHistoryPart == null) {
            data = new MenstrualHistoryPart();
        } else {
            data = menstrualHistoryPart;
        }
        if (tags != null) {
            // Incoming tags equal to existing ones are dropped from the caller's list, and the
            // remaining tags are appended before fillData adds the add chip.
            removeExistingTags(tags);
            this.tags.addAll(tags);
        }
        fillData();
    }

    public MenstrualHistoryPart getData() {
        if (data == null) {
            data = new MenstrualHistoryPart();
        }
        // The four fields are read back as text, overwriting whatever the part held before.
        data.menarcheAge = binding.tv1.getText().toString();
        data.dayCount = binding.tv2.getText().toString();
        data.period = binding.tv3.getText().toString();
        data.menopauseAge = binding.tv4.getText().toString();
        return data;
    }

    public CaseClinicalHistoryMenstrualsView getHistoryMenstrualsView() {
        // Gives callers the nested view held by the binding.
        return binding.historyMenstrualsView;
    }
}
