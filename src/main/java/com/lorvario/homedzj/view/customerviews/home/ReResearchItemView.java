/*
 * A plain FrameLayout with the constructor that layout inflation uses; it adds no behavior.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 研究项目入口区域：布局中的容器，内容由布局给出。
 */
public class ReResearchItemView extends FrameLayout {

    public ReResearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
