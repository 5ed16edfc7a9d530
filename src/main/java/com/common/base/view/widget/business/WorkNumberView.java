/*
 * Builds a centered number-and-label item from an inflated layout, where the color of the number
 * shows whether the item can be clicked.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;

public class WorkNumberView extends RelativeLayout {
    private TextView descView, countView;

    public WorkNumberView(Context context) {
        this(context, null);
    }

    public WorkNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_work_number, this);
        countView = (TextView) view.findViewById(R.id.tv_count);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        setGravity(Gravity.CENTER);
    }

    public CharSequence getDesc() {
        return descView.getText();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            countView.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        } else {
            countView.setTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
        }
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Takes the number as a string and sets it as is, with no formatting.
     */
    public void setNumber(String number) {
        countView.setText(number);
    }
}
