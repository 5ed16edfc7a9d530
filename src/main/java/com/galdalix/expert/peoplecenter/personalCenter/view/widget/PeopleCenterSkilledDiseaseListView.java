/*
 * Extends FrameLayout without changes. Its only constructor is the two-argument one that inflation
 * from layout XML calls.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 个人中心的擅长疾病列表区域：布局中的容器，内容由布局给出。
 */
public class PeopleCenterSkilledDiseaseListView extends FrameLayout {

    public PeopleCenterSkilledDiseaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
