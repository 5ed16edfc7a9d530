package com.lorvario.homedzj.view.customerviews.marqueeview;

import android.widget.TextView;

/**
 * Told which rotating entry of a HomeMarqueeView was tapped.
 */
public interface MarqueeItemClickListener {
    void onItemClick(int position, TextView textView, MarqueeItemClickListener jumpListener);
}
