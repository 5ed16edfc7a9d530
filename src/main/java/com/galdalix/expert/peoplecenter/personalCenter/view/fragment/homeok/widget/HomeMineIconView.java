/*
 * Extends FrameLayout and adds nothing. It offers just the two-argument constructor that layout
 * inflation calls.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的图标入口区域：布局中的容器，内容由布局给出。
 */
public class HomeMineIconView extends FrameLayout {

    public HomeMineIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
