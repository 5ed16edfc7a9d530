/*
 * Builds a notice dialog in code: a centred title, the text inside a ScrollView and a confirm
 * label at the bottom, all on a white vertical layout. The setters fill in the title and text
 * after construction. Tapping the label closes the dialog and then calls the confirm listener, if
 * one is set.
 */
package com.common.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A notice to read: a title, the text (scrolling when long) and "我知道了", which closes it and
 * tells the confirm listener.
 */
public class NoticeDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private ConfirmListener confirmListener;

    public NoticeDialog(Context context, Activity activity) {
        // The activity is used when given; otherwise the context is.
        super(activity != null ? activity : context);
        Context ctx = getContext();
        // 20dp in pixels. The root's bottom padding, the content's vertical padding and the
        // button's vertical padding use half of it.
        int padding = (int) (20 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        root.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(ctx);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(ctx);
        contentView = new TextView(ctx);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(0xFF444444);
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        scroll.addView(contentView);
        // Height 0 with weight 1 gives the scroll area the space left after the title and button,
        // so long text scrolls instead of pushing the button off the dialog.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView confirmView = new TextView(ctx);
        confirmView.setText("我知道了");
        confirmView.setTextColor(0xFF00A0A8);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, padding / 2, 0, padding / 2);
        confirmView.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so the listener sees it already
            // dismissed.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        root.addView(confirmView);
        setContentView(root);
    }

    public void setNoticeTitle(String title) {
        titleView.setText(title);
    }

    public void setNoticeContent(String content) {
        contentView.setText(content);
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
