/*
 * Shows a drop-down list of four treatment-status options. Each option view carries a fixed string
 * tag, and all four share one click listener, which can read the choice with v.getTag(). The popup
 * does not close itself after a choice, so the listener or an outside touch dismisses it. A null
 * context makes the constructor return early, leaving the popup without content.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.cases.R;

/**
 * @description 疗效状态选择弹窗
 */
public class EffectPopup extends PopupWindow {
    private Context context;
    private View.OnClickListener listener;

    public EffectPopup(Context context, View.OnClickListener listener, @ColorInt int color) {
        super();
        if (null == context) {
            return;
        }
        this.context = context;
        this.listener = listener;
        initView(color);
    }

    private void initView(@ColorInt int color) {
        View content = LayoutInflater.from(context).inflate(R.layout.case_popup_effect_list, null, false);
        TextView effectiveView = content.findViewById(R.id.tv_complete_effective);
        // These tag strings are the values a click listener receives through getTag().
        effectiveView.setTag("FINISHED_EFFECTIVE");
        TextView uselessView = content.findViewById(R.id.tv_complete_useless);
        uselessView.setTag("FINISHED_INEFFECTIVE");
        TextView unknownView = content.findViewById(R.id.tv_complete_unknown);
        unknownView.setTag("FINISHED_UNKNOWN");
        TextView uncompletedView = content.findViewById(R.id.tv_uncompleted);
        uncompletedView.setTag("UNFINISHED");
        applyTextColor(color, effectiveView, uselessView, unknownView, uncompletedView);
        // Without a listener the options are shown but do nothing when tapped.
        if (null != this.listener) {
            effectiveView.setOnClickListener(this.listener);
            uselessView.setOnClickListener(this.listener);
            unknownView.setOnClickListener(this.listener);
            uncompletedView.setOnClickListener(this.listener);
        }
        // Height is four rows of 35 dp each. If dp2px gives 70 px per row, the popup is 280 px
        // tall.
        final int height = DensityUtil.dp2px(context, 35.0f) * 4;
        setContentView(content);
        setHeight(height);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // With a transparent background set, outside touches dismiss the popup and no frame is
        // drawn around the list.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void applyTextColor(@ColorInt int color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }
}
