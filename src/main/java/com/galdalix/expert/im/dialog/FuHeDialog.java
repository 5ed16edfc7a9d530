/*
 * Shows a yes/no bottom sheet that notifies a listener only when yes is tapped; no and the close
 * icon just dismiss. When shown, the sheet is sized to 32% of screen height, and after layout it
 * is made non-hideable so a swipe down cannot hide it.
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

public class FuHeDialog extends BottomSheetDialogFragment {
    private static final String TAG = "notification_info";
    private static final float PEEK_RATIO = 0.32f;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static FuHeDialog newInstance() {
        return new FuHeDialog();
    }

    public void showDialog(FragmentManager fm) {
        // Calling this again while this instance is already added does nothing, so it is not shown
        // twice.
        if (isAdded()) return;
        show(fm, TAG);
    }

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_dialog_fu_he, container, false);
        TextView yesButton = view.findViewById(R.id.buttonYes);
        TextView noButton = view.findViewById(R.id.buttonNo);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        yesButton.setOnClickListener(v -> onYesClick(v));
        noButton.setOnClickListener(v -> onNoClick(v));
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
        // Set here because the design_bottom_sheet container is found from the shown dialog; the
        // listener sizes it each time the dialog is shown.
        getDialog().setOnShowListener(dialog -> adjustSheetHeight(dialog));
        // Posted so the behavior is read after the view sits inside the sheet container, whose
        // CoordinatorLayout params hold it.
        view.post(() -> setNotHideable(view));
    }

    private void adjustSheetHeight(DialogInterface dialog) {
        // Example: 2340 px * 0.32 = 748.8, cast to 748 px; the cast truncates toward zero.
        int targetHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_RATIO);
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = targetHeight;
        // Peek height matches the container height, so the collapsed sheet already shows that full
        // height.
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(targetHeight);
    }

    private static void setNotHideable(View view) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams)
                ((View) view.getParent()).getLayoutParams()).getBehavior();
        // Setting hideable false keeps a swipe down from hiding the sheet; dismiss still closes
        // it.
        behavior.setHideable(false);
    }

    private void onYesClick(View v) {
        if (listener != null) {
            // The listener is called before dismiss, while the dialog is still attached.
            listener.onConfirm();
        }
        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
