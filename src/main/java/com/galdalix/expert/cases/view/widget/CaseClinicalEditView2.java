/*
 * Provides one editable clinical exam row that edits a CaseClinicalItemData in place. setData
 * binds the item's titles, unit and text, and it must run before any user input because the
 * listeners write into that item. Two text watchers copy each edit back into the item. The unit
 * popup's dismiss listener stores the shown unit text. The title row expands or collapses the
 * body, and the delete icon reports the item's position to the registered callback.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseClinicalItemData;
import com.common.base.util.StringUtil;
import com.galbetra.android.lib.util.AnimatorUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.databinding.CaseClinicalItemEdit2ViewBinding;

/**
 * 编辑页面临床查体项
 */
public class CaseClinicalEditView2 extends FrameLayout {
    private CaseClinicalItemEdit2ViewBinding binding;
    /**
     * The item being edited: the text watchers and saveUnit write into this object, so edits reach
     * whoever holds the reference passed to setData.
     */
    private CaseClinicalItemData data;
    private DeleteCallback deleteCallback;
    /**
     * Holds the popup from the most recent unit click and is replaced on every click.
     */
    private PopupWindow unitPopup;

    public CaseClinicalEditView2(@NonNull Context context) {
        this(context, null);
    }

    public interface DeleteCallback {
        void onDelete(int position);
    }

    public void setImageDeleteClick(DeleteCallback callback) {
        this.deleteCallback = callback;
    }

    public CaseClinicalEditView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalEditView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first because it inflates binding, which bindUnitClick uses.
        initView();
        bindUnitClick();
    }

    private void initView() {
        binding = CaseClinicalItemEdit2ViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindClickListeners();
        binding.etCenterContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text on each change, so childCenterContent always
                // matches the field.
                data.childCenterContent = binding.etCenterContent.getText().toString();
            }
        });
        binding.bottomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.childBottomContent = binding.bottomContent.getText().toString();
            }
        });
    }

    private void bindClickListeners() {
        binding.titleLayout.setOnClickListener(this::onTitleClick);
        binding.imageDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onTitleClick(View v) {
        // The arrow is driven by the state read before toggle() runs: state 3 turns it to 180
        // degrees, state 0 back to 0, and any other state starts no animation.
        updateArrow(binding.imageArrow, binding.expandableLayout.getState());
        binding.expandableLayout.toggle();
    }

    private void onDeleteClick(View v) {
        // Reports the position stored on the bound item, not this view's index in its parent.
        deleteCallback.onDelete(data.position);
    }

    // Rotates the arrow according to the current expand state
    private void updateArrow(ImageView img, int state) {
        if (state == 3) {
            ObjectAnimator animator = AnimatorUtil.rotate(img, 180.0f);
            animator.setDuration(500);
            animator.start();
        } else if (state == 0) {
            ObjectAnimator animator = AnimatorUtil.rotate(img, 0f);
            animator.setDuration(500);
            animator.start();
        }
    }

    public void setData(CaseClinicalItemData clinicalItemData) {
        // data is assigned before the setText calls below because those calls fire the text
        // watchers, which write into data.
        data = clinicalItemData;
        binding.topTitle.setText(clinicalItemData.childTopTitle);
        binding.bottomTitle.setText(clinicalItemData.childBottomTitle);
        // A null or empty unit list hides both the unit label and the centre input, and leaves
        // childCenterContent untouched.
        if (ListUtils.isEmpty(data.listUnit)) {
            // 单位不存在，隐藏相关布局
            binding.unit.setVisibility(GONE);
            binding.centerContent.setVisibility(GONE);
        } else {
            binding.unit.setVisibility(VISIBLE);
            binding.centerContent.setVisibility(VISIBLE);
            // 单位存在
            if (StringUtil.isEmpty(data.childCenterUnit)) {
                // The first unit is shown here and stored in childCenterUnit as the default.
                data.childCenterUnit = data.listUnit.get(0);
                binding.unit.setText(data.listUnit.get(0));
            } else {
                binding.unit.setText(data.childCenterUnit);
            }
            // This setText triggers the watcher, which writes the same text back into
            // childCenterContent.
            binding.etCenterContent.setText(clinicalItemData.childCenterContent);
        }
        // The bottom content is bound whether or not a unit list exists.
        binding.bottomContent.setText(clinicalItemData.childBottomContent);
    }

    private void bindUnitClick() {
        binding.unit.setOnClickListener(this::showUnitPopup);
    }

    private void saveUnit() {
        // Stores whatever text the unit label shows when the popup is dismissed.
        data.childCenterUnit = binding.unit.getText().toString();
    }

    private void showUnitPopup(View view) {
        PickerHelper selectPopup = new PickerHelper();
        // The popup is anchored to the unit label and lists data.listUnit; if showPopup returns
        // null, no dismiss listener is set and the unit is not saved.
        unitPopup = selectPopup.showPopup(getContext(), binding.unit, data.listUnit);
        if (unitPopup != null) {
            unitPopup.setOnDismissListener(this::saveUnit);
        }
    }
}
