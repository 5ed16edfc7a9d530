/*
 * Adds no behaviour to FrameLayout. It has only the Context-plus-AttributeSet constructor that a
 * layout file's inflation calls.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的操作按钮区域：布局中的容器，内容由布局给出。
 */
public class PeopleCenterMineActionsView extends FrameLayout {

    public PeopleCenterMineActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
