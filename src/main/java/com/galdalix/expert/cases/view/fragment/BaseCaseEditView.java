/*
 * Abstract FrameLayout base for case-editing views that hold content of type T, which concrete
 * views supply through the setContent, getContent and validate hooks. It also records which input
 * view currently has focus. setFocusedView and clearFocusedView update that record and pass each
 * change to the OnViewFocusListener given to setOnFocusListener, if one is set.
 * handleActivityResult does nothing unless a subclass overrides it.
 */
package com.galdalix.expert.cases.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.common.base.util.view.OnViewFocusListener;

public abstract class BaseCaseEditView<T> extends FrameLayout {

    protected OnViewFocusListener focusListener;
    private View mFocusedView;

    public BaseCaseEditView(Context context) {
        super(context);
    }

    public BaseCaseEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCaseEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 保存当前获得焦点的输入框
     */
    public void setFocusedView(View v) {
        mFocusedView = v;
        if (v != null && focusListener != null) {
            focusListener.onFocusChanged(v, true);
        }
    }

    /**
     * 清除输入框当前焦点
     */
    public void clearFocusedView(View v) {
        // The record is cleared only when the view losing focus is the stored one, so if input A
        // loses focus after input B gained it, B stays recorded.
        if (mFocusedView == v) {
            mFocusedView = null;
        }

        if (v != null && focusListener != null) {
            focusListener.onFocusChanged(v, false);
        }
    }

    public View getFocusedView() {
        return mFocusedView;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setOnFocusListener(OnViewFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * 设置内容
     */
    public abstract void setContent(T content);

    /**
     * 获取内容
     */
    public abstract T getContent();

    /**
     * 验证数据
     */
    public abstract boolean validate();
}
