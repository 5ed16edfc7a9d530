/*
 * Builds a tag in code as a FrameLayout holding a padded TextView and an ImageView remove button
 * pinned to the top end corner. The button starts hidden. showRemoveButton reveals it and
 * setRemoveTagClickListener handles its tap, while the other setters style the text.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tag: its text on a background, with a small remove button at the top right when the tag can
 * be removed.
 */
public class TagView extends FrameLayout {
    private final TextView textView;
    private final ImageView removeView;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels. The text gets twice this sideways and once vertically as padding, and the
        // button is a square three times this size.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins on the top and both sides, with none at the bottom, move the text in from the
        // corner where the button sits. At density 2 the text starts 12px in and the 36px button
        // overlaps its corner.
        textParams.setMargins(padding, padding, padding, 0);
        addView(textView, textParams);
        removeView = new ImageView(context);
        removeView.setImageResource(android.R.drawable.ic_delete);
        removeView.setVisibility(GONE);
        int size = padding * 3;
        addView(removeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextBackground(Drawable background) {
        textView.setBackground(background);
    }

    public void showRemoveButton() {
        removeView.setVisibility(VISIBLE);
    }

    public void setRemoveTagClickListener(View.OnClickListener listener) {
        removeView.setOnClickListener(listener);
    }
}
