/*
 * A bottom-anchored dialog offering reply, delete and cancel actions. Its content is built only in
 * onCreate through setupView, which inflates the layout, wires the three buttons and stretches the
 * window across the display at the bottom of the screen. Reply and delete are forwarded to an
 * OnPopActionListener, while cancel just closes the dialog. The button fields are assigned only in
 * setupView, so hideDeleteButton and showDeleteButton must be called after the dialog has been
 * created.
 */
package com.common.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.R;

public class BottomPopView extends Dialog {

    private Context context;

    OnPopActionListener listener;

    private TextView replyView;

    private TextView deleteView;

    private TextView cancelView;

    private View lineView;

    public BottomPopView(@NonNull Context context) {
        this(context, R.style.comment_bottom_pop);
        this.context = context;
    }

    public BottomPopView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_pop_bottom, null);
        replyView = view.findViewById(R.id.tv_reply);
        lineView = view.findViewById(R.id.v_line);
        deleteView = view.findViewById(R.id.tv_delete);
        cancelView = view.findViewById(R.id.tv_cancel);
        replyView.setOnClickListener(this::onReplyClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        cancelView.setOnClickListener(this::onCancelClick);
        setContentView(view);

        Window window = getWindow();
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here.
        WindowManager   wm     = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Gravity keeps the window at the bottom, and the full display width in pixels makes the
        // sheet span edge to edge.
        params.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(params);
    }

    private void onReplyClick(View view) {
        // The listener is not null-checked, so setOnPopActionListener has to be called before the
        // user can tap reply or delete.
        listener.onReply();
    }

    private void onDeleteClick(View view) {
        // Neither reply nor delete closes the dialog; the listener decides whether to dismiss it.
        listener.onDelete();
    }

    private void onCancelClick(View view) {
        cancel();
    }

    public void setOnPopActionListener(OnPopActionListener listener) {
        this.listener = listener;
    }

    public void hideDeleteButton() {
        // The divider is hidden together with the delete button so that no stray separator is left
        // on screen.
        deleteView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void showDeleteButton(){
        deleteView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    public interface OnPopActionListener {
        void onReply();

        void onDelete();
    }
}
