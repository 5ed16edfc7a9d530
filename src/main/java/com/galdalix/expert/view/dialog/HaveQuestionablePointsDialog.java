/*
 * Bottom-sheet dialog fragment with a message text, a confirm button and a close icon. Confirm
 * passes the message view's current text to the registered QuestionablePointsCallback, if one is
 * set, and then dismisses. The close icon only dismisses. The sheet is adjusted in two steps after
 * the view is created. A show listener fixes the sheet container's height and peek height to 62%
 * of the screen height, and a posted runnable turns off hideable so the sheet cannot be swiped
 * away.
 */
package com.galdalix.expert.view.dialog;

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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.R;

/**
 * Description:存在可疑积分弹层
 */
public class HaveQuestionablePointsDialog extends BottomSheetDialogFragment {
    /**
     * Tag under which show() adds the fragment to the FragmentManager.
     */
    private static final String FRAGMENT_TAG = "notification_info";
    private TextView messageView;
    private TextView confirmButton;

    /**
     * Fraction of the screen height used for the sheet, for example a 2000 px screen gives a 1240
     * px sheet.
     */
    private static final float peekHeightRatio = 0.62f;

    private QuestionablePointsCallback confirmListener;

    public void showDialog(FragmentManager manager) {
        // Skips the call when this instance is already added, which avoids showing the same
        // fragment twice.
        if (!isAdded()) {
            show(manager, FRAGMENT_TAG);
        }
    }


    public static HaveQuestionablePointsDialog newInstance() {
        return new HaveQuestionablePointsDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_have_questionable_points, container, false);
        messageView = rootView.findViewById(R.id.tv_details);
        confirmButton = rootView.findViewById(R.id.tv_dismiss);
        ImageView close=rootView.findViewById(R.id.iv_cancel);
        confirmButton.setOnClickListener(this::onConfirmClick);
        close.setOnClickListener(this::onCancelClick);
        return rootView;
    }

    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            // The text is read when the button is clicked, so it reflects whatever the message
            // view holds at that moment.
            confirmListener.onDoubtInput(messageView.getText().toString());
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * 在显示阶段动态调整底部抽屉的高度（peekHeight）
     * 关键点：
     * 使用 DialogInterface.OnShowListener 监听 Dialog 的显示事件。
     * 获取底部抽屉容器（R.id.design_bottom_sheet），通过 BottomSheetBehavior 设置 peekHeight。
     * 抽屉高度固定为屏幕高度 * peekHeightRatio。
     */
    private void setupBottomSheet(DialogInterface dialog) {
        // The cast truncates, so a 1920 px screen gives 1190.4, stored as 1190.
        int shapePeekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * peekHeightRatio);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // The container height and the peek height get the same value, so the sheet opens at
        // exactly that height.
        bottomSheet.getLayoutParams().height = shapePeekHeight;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(shapePeekHeight);
    }


    /**
     * 在视图附着后通过 post 禁用抽屉的 hideable 属性，强制抽屉保持初始状态。
     * 使用 post 确保在视图完成布局后执行。
     * 通过 (CoordinatorLayout.LayoutParams).getBehavior() 直接获取 Behavior。
     * 禁用 hideable 确保抽屉无法被滑动隐藏。
     */
    private static void disableHideable(View view) {
        View parent = (View) view.getParent();
        // The cast needs the parent's layout params to be CoordinatorLayout params, which is true
        // when the view sits in the bottom-sheet container.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        @SuppressWarnings("unchecked")
        BottomSheetBehavior<FrameLayout> behavior = (BottomSheetBehavior<FrameLayout>) layoutParams.getBehavior();
        behavior.setHideable(false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set here, before the dialog is shown, so it runs once the dialog
        // actually appears and design_bottom_sheet exists.
        getDialog().setOnShowListener(this::setupBottomSheet);
        // Posting delays the call until after the view is attached and laid out, when its parent
        // and that parent's behavior are available.
        view.post(() -> disableHideable(view));
    }

    public void setConfirmListener(QuestionablePointsCallback confirmListener) {
        this.confirmListener = confirmListener;
    }


    public interface QuestionablePointsCallback {
        void onDoubtInput(String message);
    }
}
