/*
 * A NestedScrollView that reports every scroll change to a ScrollViewListener and also raises
 * reach-top and reach-bottom events. A Handler clears each edge flag 200 ms after its event, so an
 * edge fires at most once within that window. The latest vertical offset is stored in currentY,
 * which is readable through getCurrentY.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.galbetra.android.lib.util.LogUtil;

public class CustomScrollView extends NestedScrollView {

    private static final int MSG_TOP = 1;
    private static final int MSG_BOTTOM = 2;

    private ScrollViewListener listener    = null;
    private boolean            topTriggered    = false;
    private boolean            bottomTriggered = false;
    private int currentY;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so the flag
     * resets run on that thread.
     */
    private Handler  handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TOP:
                    topTriggered = false;
                    break;
                case MSG_BOTTOM:
                    bottomTriggered = false;
                    break;
                    default:break;
            }
        }
    };


    public int getCurrentY() {
        return currentY;
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);

    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Edge detection runs only when a listener is set, while logging and currentY are updated
        // on every scroll change.
        if (listener != null) {
            listener.onScrolled( this, l, t, oldl, oldt );
            //到达顶部
            if (getScrollY() == 0) {
                if (!topTriggered) {
                    topTriggered = true;
                    // The flag stays set for 200 ms, so further scroll changes at the top within
                    // that time do not call onReachTop again.
                    handler.sendEmptyMessageDelayed( MSG_TOP, 200 );
                    listener.onReachTop();
                }
            } else {
                View view = getChildAt( 0 );
                //到达底部
                if (view != null) {
                    // The bottom is reached only when the values match exactly, for example a
                    // child 2000 px tall, an 800 px viewport and a scrollY of 1200.
                    if (view.getMeasuredHeight() == getScrollY() + getHeight()) {
                        if (!bottomTriggered) {
                            bottomTriggered = true;
                            handler.sendEmptyMessageDelayed( MSG_BOTTOM, 200 );
                            listener.onReachBottom();
                        }
                    }
                }
            }
        }
        LogUtil.log( "x:" + l + ",y:" + t + "oldX:" + oldl + "oldY" + oldt );
        // t is the new vertical scroll offset.
        currentY = t;
    }


    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }


public interface ScrollViewListener {


    void onScrolled( CustomScrollView scrollView, int x, int y, int oldX, int oldY );

    void onReachTop();

    void onReachBottom();
}
}
