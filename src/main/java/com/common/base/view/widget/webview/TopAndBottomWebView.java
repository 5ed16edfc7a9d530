/*
 * A WebView that sorts every scroll change into reaching the bottom, reaching the top, or
 * scrolling in between, and reports it to one listener. The listener sits in a public field set
 * through setOnScrollChangeListener; with none set, scrolls are only logged.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.galbetra.android.lib.util.LogUtil;

/**
 * WebView顶部/底部滑动监听
 */
public class TopAndBottomWebView extends WebView {

    public interface ScrollListener {
        public void onReachTop(int x, int y, int oldX, int oldY);

        public void onReachBottom(int x, int y, int oldX, int oldY);

        public void onScrolling(int x, int y, int oldX, int oldY);
    }

    public ScrollListener scrollListener;

    public TopAndBottomWebView(Context context) {
        super(context);
    }

    public TopAndBottomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TopAndBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //getContentHeight()则是当WebView显示页面的时候的HTML高度,随着内容越多这个高度也是越大的
        float contentHeight = getContentHeight() * getScale();
        // Distance left below the visible area; with an 800 px view scrolled to 1200 this is 2000
        // - 2000 = 0, which counts as the bottom.
        float h = contentHeight - (getHeight() + getScrollY());
        LogUtil.debug("TAG1", "webview.getScrollY()====>>" + getScrollY());
        // Bottom is tested before top, so a page whose scaled height matches the view height
        // reports bottom at scroll 0, not top.
        if (Math.abs(h) < 1) {
            //已经到达了底部
            if (scrollListener != null) {
                scrollListener.onReachBottom(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {//已经滑动到了顶部
            if (scrollListener != null) {
                scrollListener.onReachTop(l, t, oldl, oldt);
            }
        } else {
            //非顶部 非 底部为正在滑动
            if (scrollListener != null) {
                scrollListener.onScrolling(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Overloads the View listener setter with this class's interface; passing null stops all
     * callbacks.
     */
    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;

    }
}
