/*
 * Adds nothing to FrameLayout. Its one constructor takes the Context and AttributeSet given during
 * layout inflation.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的用户信息区域：布局中的容器，内容由布局给出。
 */
public class PeopleCenterUserInfoView extends FrameLayout {

    public PeopleCenterUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
