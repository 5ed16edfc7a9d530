/*
 * Shows a confirm/cancel bottom sheet that, on confirm, hands the current tv_content text to a
 * listener. Cancel and the close icon just dismiss. When shown, the sheet is sized to 42% of
 * screen height and made non-hideable after layout so a swipe down cannot hide it.
 */
package com.galdalix.expert.im.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ZhuanZhenDialog extends BottomSheetDialogFragment {
    private static final String TAG = "notification_info";
    private static final float PEEK_RATIO = 0.42f;

    private OnConfirmListener listener;
    /**
     * Holds text only during a confirm: set just before the listener call and cleared after
     * dismiss, so it is empty between clicks.
     */
    private String selectedText = "";

    public interface OnConfirmListener {
        void onConfirm(String string);
    }

    public static ZhuanZhenDialog newInstance() {
        ZhuanZhenDialog dialog = new ZhuanZhenDialog();
        return dialog;
    }

    public void showDialog(FragmentManager fm) {
        // A repeat call while this instance is already added is ignored.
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
        View view = inflater.inflate(R.layout.im_dialog_zhuan_zhen, container, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // tvContent is captured here so its text is read at click time, picking up any change made
        // to it after inflation.
        tvConfirm.setOnClickListener(v -> onConfirmClick(tvContent, v));
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        ivClose.setOnClickListener(v -> onCloseClick(v));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizing runs on show, when the design_bottom_sheet container can be found from the
        // dialog.
        getDialog().setOnShowListener(this::adjustSheetHeight);
        // Posted so the parent's CoordinatorLayout params, which hold the behavior, are read after
        // the view is placed in the sheet.
        view.post(() -> setNotHideable(view));
    }

    private void adjustSheetHeight(DialogInterface dialog) {
        // Example: 2340 px * 0.42 = 982.8, truncated to 982 px.
        int targetHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_RATIO);
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = targetHeight;
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(targetHeight);
    }

    private static void setNotHideable(View view) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams)
                ((View) view.getParent()).getLayoutParams()).getBehavior();
        behavior.setHideable(false);
    }

    private void onConfirmClick(TextView tvContent, View v) {
        if (listener != null) {
            // Text is read only when a listener is set; without one, confirm just dismisses.
            selectedText = tvContent.getText().toString();
            listener.onConfirm(selectedText);
        }
        dismiss();
        // Reset after dismiss so a later confirm never sees the previous text.
        selectedText = "";
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
