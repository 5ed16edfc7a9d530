/*
 * Shows a title and HTML-derived content in a bottom sheet built entirely in onCreateDialog. The
 * title and content strings come from the arguments that newInstance stores. onCreateDialog
 * inflates the layout, sizes it to 70% of the screen, finds the views and fills them through
 * setTitle and setContent. It also keeps the BottomSheetBehavior in a field so onStart can open
 * the sheet fully expanded. The confirm text and the close icon both dismiss the sheet.
 */
package com.lorvario.medbrain.view.dialog;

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
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConsultInfoDialog extends BottomSheetDialogFragment {


    private String contentText;
    private String titleText;
    private BottomSheetBehavior behavior;
    private TextView knowView;
    private TextView titleView;
    private TextView contentView;
    private ImageView closeView;

    @Override
    public int getTheme() {
        return R.style.home_dzj_AppBottomSheetDialogTheme;
    }

    public static ConsultInfoDialog newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        ConsultInfoDialog fragment = new ConsultInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until onCreateDialog has found titleView, so calls made before then are
     * dropped. Calls made afterwards replace the title being shown.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            TextViewUtils.setText(titleView, title);
        }
    }

    /**
     * Converts the HTML to a Spanned through HtmlUtils before setting it. It follows the same
     * timing rule as setTitle.
     */
    public void setContent(String content) {
        if (contentView != null) {
            TextViewUtils.setSpannedText(contentView, HtmlUtils.toSpanned(content));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing keys fall back to an empty string. With no arguments at all, both fields stay
        // null.
        if (getArguments() != null) {
            titleText = getArguments().getString("title", "");
            contentText = getArguments().getString("content", "");
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.home_dzj_dialog_consult_info, null);
        dialog.setContentView(view);
        // After setContentView, the inflated view's parent is the sheet container, and the
        // behavior is taken from that parent.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        // The peek height and the view height use the same 70% figure, so on a 2000 px screen both
        // are 1400 px and the peeked sheet shows the whole view.
        int peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.7);
        behavior.setPeekHeight(peekHeight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.7);
        view.setLayoutParams(params);
        knowView = view.findViewById(R.id.tv_know);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        closeView = view.findViewById(R.id.iv_close);
        setTitle(titleText);
        setContent(contentText);
        knowView.setOnClickListener(this::onKnowClicked);
        closeView.setOnClickListener(this::onCloseClicked);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on behavior having been set in onCreateDialog, which the dialog fragment runs
        // before onStart. Expanding here opens the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void onKnowClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }


}
