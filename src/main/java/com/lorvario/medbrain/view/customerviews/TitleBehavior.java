/*
 * Slides a title view in step with a NestedScrollView sibling in a CoordinatorLayout. On each move
 * it compares the gap between the scroll view's top and the title's bottom with a stored reference
 * range. It shifts the title up by that fraction of its height. For a CustomerConstraintLayout
 * child it also reports the translation and cross-fades two child views.
 */
package com.lorvario.medbrain.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.galbetra.android.lib.util.LogUtil;

/**
 * 首页
 * 标题View的change监听
 */
public class TitleBehavior extends CoordinatorLayout.Behavior<View> {
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    public TitleBehavior() {
    }

    public TitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The reference gap. It is captured on the first callback while still 0, and captured again
     * whenever the child's getChangeDy() returns true.
     */
    private float scrollRange;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // If the first capture yields 0, the check repeats on later callbacks until the gap is
        // nonzero.
        if (scrollRange == 0)
            scrollRange = dependency.getY() - child.getHeight();

        if (child instanceof CustomerConstraintLayout) {
            CustomerConstraintLayout constraintLayout = (CustomerConstraintLayout) child;
            //判断自定义控件的变量，如果设置为更新dy
            if (constraintLayout.getChangeDy()) {// 设置完成之后reset一下dy
                scrollRange = dependency.getY() - child.getHeight();
            }
            LogUtil.d("DZJ_D", "dY======>" + scrollRange);
        }
        applyScrollEffect(child, dependency);
        return true;
    }

    private void applyScrollEffect(View target, View dependency) {


        // Example: scrollRange 400, title height 100, scroll view y 300. Then dY is 200, ratio
        // 0.5, translationY -50, title alpha 0.5 and bottom alpha 0.5. The ratio is not capped at
        // 1.
        float dY = dependency.getY() - target.getHeight();

        // Once the scroll view's top passes above the title's bottom, the gap is clamped to 0.
        // That leaves the title untranslated.
        if (dY < 0) {
            dY = 0;
        }

        // 根据滑动距离计算控件的平移量
        float ratio = scrollRange == 0 ? 0 : dY / scrollRange;
        float translationY = -ratio * target.getHeight();

        target.setTranslationY(translationY);

        // 自定义布局处理，设置动画效果
        if (target instanceof CustomerConstraintLayout) {
            CustomerConstraintLayout customerConstraintLayout = (CustomerConstraintLayout) target;
            if (customerConstraintLayout.getStatue() != null)
                customerConstraintLayout.getStatue().onTranslationYChanged(translationY);

            View vfImageViewTitle = customerConstraintLayout.getVfImageViewTitle();
            if (vfImageViewTitle != null) {
                vfImageViewTitle.setAlpha(1 - ratio);
            }

            View imageViewBottom = customerConstraintLayout.getImageViewBottom();
            if (imageViewBottom != null) {
                imageViewBottom.setAlpha(ratio);
            }
        }
    }
}
