/*
 * Builds two single-line, end-ellipsized text views in code and fills them through setData.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One notice of the rotating notice bar: its title, then its text on one line.
 */
public class HomeNoticeItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;

    public HomeNoticeItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        titleView = line(context, Color.parseColor("#333333"));
        contentView = line(context, Color.parseColor("#666666"));
    }

    /**
     * Each call appends its view, so construction order puts the title before the content; the 8
     * dp right padding separates them.
     */
    private TextView line(Context context, int color) {
        TextView text = new TextView(context);
        text.setTextColor(color);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setPadding(0, 0, (int) (8 * getResources().getDisplayMetrics().density), 0);
        addView(text);
        return text;
    }

    public void setData(String title, String content) {
        titleView.setText(title);
        // An empty or null title collapses its view so the content starts at the left. The content
        // view stays visible even when empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
    }
}
