/*
 * Builds a vertical row in code: a name label, then a 1px divider inset from the left. setData
 * fills the label, shows or hides the divider and attaches the click action.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.im.AnnouncementNoticeBean;

/**
 * One message row of a message group: its name, tappable, with a divider below unless it is the last.
 */
public class MessageView extends LinearLayout {
    private final TextView nameView;
    private final View divider;

    public MessageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16dp in pixels; vertical padding is three quarters of it, so at density 2 that is 32px
        // at the sides and 24px above and below.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setTextColor(0xFF333333);
        nameView.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        // The divider is 1 pixel tall whatever the density, and starts at the text's left padding.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.leftMargin = padding;
        addView(divider, lineParams);
    }

    public void setData(AnnouncementNoticeBean data, Runnable onClick, boolean showDivider) {
        // Null data shows an empty name rather than failing.
        nameView.setText(data == null ? "" : data.name);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        // A listener is set even when onClick is null, so the row stays clickable but does
        // nothing.
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
        });
    }
}
