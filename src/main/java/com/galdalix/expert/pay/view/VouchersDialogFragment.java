/*
 * Shows the vouchers passed to setVouchers as a single-choice AlertDialog and reports the tapped
 * one to an optional listener. onCreateDialog reads the list directly, and a null list gives an
 * empty dialog. The selection lives in each VouchersDetail's isSelected flag, which the dialog
 * reads for the initially checked row and rewrites on every tap, changing the caller's own
 * objects.
 */
package com.galdalix.expert.pay.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.common.base.model.pay.VouchersDetail;

import java.util.List;

/**
 * 优惠券选择弹窗：点选一张即选中它（其余取消），再点已选中的一张即取消。
 */
public class VouchersDialogFragment extends DialogFragment {

    public interface OnSelectListener {
        void onSelect(VouchersDetail detail);
    }

    private List<VouchersDetail> vouchers;
    private OnSelectListener onSelectListener;

    public static VouchersDialogFragment newInstance() {
        return new VouchersDialogFragment();
    }

    public void setVouchers(List<VouchersDetail> vouchers) {
        this.vouchers = vouchers;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "VouchersDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int size = vouchers == null ? 0 : vouchers.size();
        String[] items = new String[size];
        // -1 leaves no row checked; when several vouchers are flagged as selected, the last of
        // them is checked.
        int checked = -1;
        for (int i = 0; i < size; i++) {
            VouchersDetail detail = vouchers.get(i);
            // deductionType 1 gets a fixed full-deduction label; any other type shows
            // deductionAmount after a minus and yuan sign, so an amount of 5 becomes -￥5.
            items[i] = detail.deductionType == 1 ? "全额抵扣" : String.format("-￥%s", detail.deductionAmount);
            if (detail.isSelected) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    VouchersDetail picked = vouchers.get(which);
                    // The toggle is computed before the flags are cleared; the listener gets the
                    // tapped voucher in both cases and must read isSelected to tell a selection
                    // from a deselection.
                    boolean select = !picked.isSelected;
                    for (VouchersDetail detail : vouchers) {
                        detail.isSelected = false;
                    }
                    picked.isSelected = select;
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(picked);
                    }
                    dismiss();
                })
                .create();
    }
}
