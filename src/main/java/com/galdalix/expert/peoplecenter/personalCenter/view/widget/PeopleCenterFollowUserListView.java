/*
 * Changes nothing in FrameLayout. The single constructor takes a Context and AttributeSet, the
 * form that XML inflation uses.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的关注用户列表区域：布局中的容器，内容由布局给出。
 */
public class PeopleCenterFollowUserListView extends FrameLayout {

    public PeopleCenterFollowUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
