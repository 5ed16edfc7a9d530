/*
 * Edits one CaseClinicalItemData inside an expandable card. setData always shows the top field,
 * shows the center and bottom sections only when their titles are non-empty, and shows a unit
 * picker only when the item has units. The item is held by reference, and every text change is
 * written straight back into it, as is the unit when its popup closes, so the caller's object
 * follows the edits. Delete clicks pass the item's position to the registered DeleteListener.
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
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.databinding.CaseClinicalItemEditViewBinding;

public class CaseClinicalEditView extends FrameLayout {

    /**
     * Null until setData. The text watchers dereference it, so setData must assign it before
     * setting any text.
     */
    private CaseClinicalItemData itemData;
    private CaseClinicalItemEditViewBinding binding;
    private DeleteListener deleteListener;

    public CaseClinicalEditView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalEditView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        // Runs after initViews because it needs the binding.
        bindUnitClick();
    }

    private void rotateArrow(ImageView imageArrow, int state) {
        // The state is read before the toggle; only 3 and 0 animate, and other states leave the
        // arrow unchanged.
        if (state == 3) {
            // 箭头180°
            ObjectAnimator oa = BannerLiveItemHelper.rotate(imageArrow, 180);
            oa.setDuration(500);
            oa.start();
        } else if (state == 0) {
            // 箭头0°
            ObjectAnimator oa = BannerLiveItemHelper.rotate(imageArrow, 0);
            oa.setDuration(500);
            oa.start();
        }
    }

    private void bindClickListeners() {
        binding.titleLayout.setOnClickListener(this::onTitleClick);
        binding.imageDelete.setOnClickListener(this::onDeleteClick);
    }

    private void bindUnitClick() {
        binding.unit.setOnClickListener(this::showUnitPopup);
    }

    /**
     * Holds the last popup from showUnitPopup, or null if the helper returned none.
     */
    private PopupWindow unitPopup;

    private void initViews() {
        binding =
                CaseClinicalItemEditViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindClickListeners();

        binding.topContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes live into the shared item, including during setData's own setText calls.
                itemData.childTopContent = binding.topContent.getText().toString();
            }
        });

        binding.etCenterContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                itemData.childCenterContent = binding.etCenterContent.getText().toString();
            }
        });

        binding.bottomEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                itemData.childBottomContent = binding.bottomEdit.getText().toString();
            }
        });
    }

    private void onTitleClick(View v) {
        rotateArrow(binding.imageArrow, binding.expandableLayout.getState());
        binding.expandableLayout.toggle();
    }

    private void onDeleteClick(View v) {
        // setImageDeleteClick must be called first, since deleteListener is otherwise null.
        deleteListener.onDelete(itemData.position);
    }

    private void saveUnit() {
        // Stores whatever the unit label shows at the moment the popup closes.
        itemData.childCenterUnit = binding.unit.getText().toString();
    }

    private void showUnitPopup(View sourceView) {
        PickerHelper helper = new PickerHelper();
        unitPopup = helper.showPopup(getContext(), binding.unit,
                itemData.listUnit);
        if (unitPopup != null) {
            //点击消失事件监听
            unitPopup.setOnDismissListener(() -> {
                saveUnit();
            });
        }
    }

    public void setData(CaseClinicalItemData item) {
        // Assigned first because each setText below fires a watcher that writes into itemData.
        itemData = item;
        binding.topTitle.setText(item.childTopTitle);
        binding.topContent.setText(item.childTopContent);
        if (StringUtils.isEmpty(item.childCenterTitle)) {
            binding.centerTitle.setVisibility(GONE);
        } else {
            binding.centerTitle.setText(item.childCenterTitle);
            binding.centerTitle.setVisibility(VISIBLE);
            // Center text is set only when the title exists; otherwise the field keeps its
            // previous text.
            binding.etCenterContent.setText(item.childCenterContent);
        }
        if (StringUtils.isEmpty(item.childBottomTitle)) {
            binding.bottomTitle.setVisibility(GONE);
            binding.bottomEdit.setVisibility(GONE);
        } else {
            binding.bottomTitle.setText(item.childBottomTitle);
            binding.bottomTitle.setVisibility(VISIBLE);
            binding.bottomEdit.setVisibility(VISIBLE);
            binding.bottomEdit.setText(item.childBottomContent);
        }
        // With no units, both the unit label and the center content are hidden.
        if (ListUtils.isEmpty(itemData.listUnit)) {
            binding.unit.setVisibility(GONE);
            binding.centerContent.setVisibility(GONE);
        } else {
            binding.unit.setVisibility(VISIBLE);
            binding.centerContent.setVisibility(VISIBLE);
            if (StringUtils.isEmpty(itemData.childCenterUnit)) {
                // With no saved unit, the first listed one is shown and written back. For example,
                // listUnit [a, b] with an empty childCenterUnit shows and stores a.
                binding.unit.setText(itemData.listUnit.get(0));
                itemData.childCenterUnit = itemData.listUnit.get(0);
            } else {
                binding.unit.setText(itemData.childCenterUnit);
            }
        }
    }

    public void setImageDeleteClick(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface DeleteListener {
        void onDelete(int position);
    }
}
