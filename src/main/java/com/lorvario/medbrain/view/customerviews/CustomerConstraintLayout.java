/*
 * Holds the home title layout's state for TitleBehavior: a flag to take the scroll range again, a
 * listener for translation changes, and the title and bottom views whose alpha is changed. Only
 * getters appear among the methods shown here.
 */
package com.lorvario.medbrain.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 首页标题布局，TitleBehavior 按滑动距离平移它，并改变标题图和底部图的透明度
 */
public class CustomerConstraintLayout extends ConstraintLayout {
    /**
     * Read through getChangeDy.
     */
    private boolean changeDy;
    /**
     * Listener told about the layout's translationY; getStatue returns null while it is unset.
     */
    private Statue statue;
    private View vfImageViewTitle;
    private View imageViewBottom;

    public CustomerConstraintLayout(Context context) {
        super(context);
    }

    public CustomerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether TitleBehavior is to take its scroll range again on the next change.
     */
    public boolean getChangeDy() {
        return changeDy;
    }

    public Statue getStatue() {
        return statue;
    }

    public View getVfImageViewTitle() {
        return vfImageViewTitle;
    }

    public View getImageViewBottom() {
        return imageViewBottom;
    }

    /**
     * Called with the new translationY of the title layout.
     */
    public interface Statue {
        void onTranslationYChanged(float translationY);
    }
}
