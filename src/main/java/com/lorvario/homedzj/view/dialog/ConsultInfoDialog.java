/*
 * Shows a bottom sheet with a title and HTML-formatted content, and closes it when either of its
 * two buttons is tapped. newInstance puts the title and content into the fragment arguments.
 * onCreateDialog reads them back, inflates the layout, sizes the sheet to 70% of the screen
 * height, binds the views and fills them in. onStart then opens the sheet fully. setTitle and
 * setContent only take effect after onCreateDialog has bound the views.
 */
package com.lorvario.homedzj.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.homedzj.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConsultInfoDialog extends BottomSheetDialogFragment {
    private String title;
    private String content;
    private TextView knowButton;
    private TextView titleView;
    private TextView contentView;
    private ImageView closeButton;
    /**
     * Assigned in onCreateDialog and read in onStart, so onStart depends on the dialog having been
     * created first.
     */
    private BottomSheetBehavior behavior;

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 获取ConsultInfoDialog实例
     */
    public static ConsultInfoDialog newInstance(String title, String content) {
        // Values go into the arguments bundle rather than fields, so they are still there when the
        // framework recreates the fragment and onCreateDialog runs again.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        ConsultInfoDialog fragment = new ConsultInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置详情
     */
    public void setContent(String content) {
        // Before onCreateDialog has run, contentView is null and the text is dropped. The content
        // field is not updated here, so that value is lost.
        if (contentView != null) {
            TextViewUtils.setSpannedText(contentView, HtmlUtils.toSpanned(content));
        }
    }


    @Override
    public int getTheme() {
        return R.style.home_dzj_AppBottomSheetDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing keys become empty strings. If there are no arguments at all, title and content
        // stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            content = getArguments().getString("content", "");
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.home_dzj_dialog_consult_info, null);
        dialog.setContentView(view);
        // setContentView puts the inflated view inside the sheet container, and the behavior
        // belongs to that parent, not to the view itself.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        // Example: a screen height of 2000 px gives a peak height of (int) 1400.0 = 1400 px.
        int peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.7);
        //设置弹窗高度为屏幕高度的70%
        behavior.setPeekHeight(peekHeight);

        // 初始设置弹窗的高度为屏幕的70%
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The content view gets the same 70% height. Its layout params are only non-null here
        // because setContentView has already attached it to a parent.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.7);
        view.setLayoutParams(layoutParams);
        knowButton = view.findViewById(R.id.tv_know);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);
        setTitle(title);
        setContent(content);
        knowButton.setOnClickListener(view1 -> onKnowClick(view1));
        closeButton.setOnClickListener(view1 -> onCloseClick(view1));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Moves the sheet out of its initial peek position into the expanded state each time the
        // fragment starts.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same rule as setContent: this does nothing until onCreateDialog has bound titleView.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            TextViewUtils.setPlainText(titleView, title);
        }
    }
}
