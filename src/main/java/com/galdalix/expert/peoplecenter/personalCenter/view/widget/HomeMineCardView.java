/*
 * Extends FrameLayout with no added behaviour. Its one constructor matches what inflation from a
 * layout tag calls.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的卡片区域：布局中的容器，内容由布局给出。
 */
public class HomeMineCardView extends FrameLayout {

    public HomeMineCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
