/*
 * Shows a bottom sheet with three checkboxes acting as a single choice and reports the chosen text
 * to a listener on confirm. Each click clears the other two boxes and stores the text for the
 * clicked one in selectedText; confirm passes that string, empty when nothing is checked, then
 * dismisses. When shown, the sheet is sized to 62% of screen height and made non-hideable after
 * layout.
 */
package com.galdalix.expert.im.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BuFuHeDialog extends BottomSheetDialogFragment {
    private static final String TAG = "notification_info";
    private static final float PEEK_RATIO = 0.62f;

    private OnConfirmListener listener;
    private String selectedText = "";

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public static BuFuHeDialog newInstance() {
        BuFuHeDialog dialog = new BuFuHeDialog();
        return dialog;
    }

    public void showDialog(FragmentManager fm) {
        // A repeat call while this instance is already added does nothing.
        if (isAdded()) return;
        show(fm, TAG);
    }

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_dialog_bu_fu_he, container, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        CheckBox checkbox1 = view.findViewById(R.id.checkbox1);
        CheckBox checkbox2 = view.findViewById(R.id.checkbox2);
        CheckBox checkbox3 = view.findViewById(R.id.checkbox3);

        // In each of these three calls the first two arguments are the boxes to clear and the
        // third is the text source: the clicked box itself for checkbox1 and checkbox2, tv_content
        // for checkbox3.
        checkbox1.setOnClickListener(v -> selectFirstOption(checkbox2, checkbox3, checkbox1, v));
        checkbox2.setOnClickListener(v -> selectSecondOption(checkbox1, checkbox3, checkbox2, v));
        checkbox3.setOnClickListener(v -> selectThirdOption(checkbox1, checkbox2, tvContent, v));

        ImageView ivClose = view.findViewById(R.id.iv_close);

        tvConfirm.setOnClickListener(this::onConfirmClick);
        ivClose.setOnClickListener(this::onCancelClick);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizing waits for the show event, when the design_bottom_sheet container can be found
        // from the dialog.
        getDialog().setOnShowListener(this::adjustSheetHeight);
        // Posted so the behavior is read after the view sits in the sheet container whose
        // CoordinatorLayout params hold it.
        view.post(() -> setNotHideable(view));
    }

    private void adjustSheetHeight(DialogInterface dialog) {
        // Example: 2340 px * 0.62 = 1450.8, truncated by the cast to 1450 px.
        int targetHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_RATIO);
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = targetHeight;
        // Peek height equals the container height, so the collapsed sheet already shows its full
        // height.
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(targetHeight);
    }

    private static void setNotHideable(View view) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams)
                ((View) view.getParent()).getLayoutParams()).getBehavior();
        // With hideable false a swipe down cannot hide the sheet; dismiss still closes it.
        behavior.setHideable(false);
    }

    private void selectFirstOption(CheckBox cb1, CheckBox cb2, CheckBox cb3, View v) {
        cb1.setChecked(false);
        cb2.setChecked(false);
        // The box is already toggled when its click listener runs, so isChecked gives the new
        // state; unchecking the clicked box empties the selection.
        selectedText = ((CheckBox) v).isChecked() ? cb3.getText().toString() : "";
    }

    private void selectSecondOption(CheckBox cb1, CheckBox cb2, CheckBox cb3, View v) {
        cb1.setChecked(false);
        cb2.setChecked(false);
        selectedText = ((CheckBox) v).isChecked() ? cb3.getText().toString() : "";
    }

    private void selectThirdOption(CheckBox cb1, CheckBox cb2, TextView tvContent, View v) {
        cb1.setChecked(false);
        cb2.setChecked(false);
        // Here the stored text comes from tv_content, not from a checkbox label.
        selectedText = ((CheckBox) v).isChecked() ? tvContent.getText().toString() : "";
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(selectedText);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
