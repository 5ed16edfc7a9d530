/*
 * A ViewFlipper whose children are built from a list of strings, flipping every 3 seconds. A tap
 * reports the entry's index and view through a listener, which may be set before or after the
 * list.
 */
package com.lorvario.homedzj.view.customerviews.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Rotates one line of text at a time through a list of entries, such as search hints.
 */
public class HomeMarqueeView extends ViewFlipper {
    private MarqueeItemClickListener onItemClickListener;

    public HomeMarqueeView(Context context) {
        this(context, null);
    }

    public HomeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setOnItemClickListener(MarqueeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the entries shown; each becomes one single-line TextView.
     */
    public void startWithList(List<String> data) {
        // Old entries are removed first, so a second call replaces the entries instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(data.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Each view captures its own index. The listener field is read at tap time, so a later
            // setOnItemClickListener still applies.
            final int position = i;
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView, onItemClickListener);
                }
            });
            addView(textView);
        }
    }
}
