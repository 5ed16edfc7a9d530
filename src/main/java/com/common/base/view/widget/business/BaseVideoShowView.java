/*
 * A list item for a video that shows only its title, in a single TextView padded 12 dp on every
 * side. setView fills that TextView from a SearchVideoVo through TextViewUtils.setText.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.search.SearchVideoVo;
import com.common.base.util.TextViewUtils;

/**
 * 公用视频列表itemView: the video's title.
 */
public class BaseVideoShowView extends FrameLayout {
    private final TextView titleText;

    public BaseVideoShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleText = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleText.setPadding(padding, padding, padding, padding);
        addView(titleText);
    }

    public void setView(SearchVideoVo item) {
        // item must not be null, since its title field is read before TextViewUtils is called.
        TextViewUtils.setText(titleText, item.title);
    }
}
