/*
 * Adds no behaviour to FrameLayout. Its only constructor is the Context-plus-AttributeSet form
 * that inflation from XML uses.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的健康小屋区域：布局中的容器，内容由布局给出。
 */
public class HomeMineHealthHouseView extends FrameLayout {

    public HomeMineHealthHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
