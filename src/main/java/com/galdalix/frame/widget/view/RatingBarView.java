/*
 * Builds five star characters as text views in a horizontal row, and setStar colours the first
 * score of them and greys the rest. Taps are ignored until setmClickable(true). After that, a tap
 * on star n colours n stars and passes this view and n to the listener.
 */
package com.galdalix.frame.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of five stars; when clickable, tapping star n rates n and tells the listener. */
public class RatingBarView extends LinearLayout {
    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }

    private static final int STARS = 5;
    private OnRatingListener listener;
    private boolean clickable;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(22);
            // A final copy of i for the lambda, so star n always reports n.
            final int value = i;
            star.setOnClickListener(v -> {
                if (!clickable) return;
                setStar(value);
                if (listener != null) listener.onRating(RatingBarView.this, value);
            });
            addView(star);
        }
        // Starts with no star coloured.
        setStar(0);
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private void setStar(int score) {
        // Child index i is star i+1, so setStar(3) colours indices 0 to 2 and greys 3 and 4.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < score ? 0xFFF5A623 : 0xFFCCCCCC);
        }
    }
}
