/*
 * RecyclerView that watches vertical finger moves and tells a listener when the user drags toward
 * the top or toward the bottom. Each ACTION_MOVE compares the new y with lastY and then stores it,
 * while ACTION_UP and ACTION_CANCEL reset lastY to 0. The event is always handed on to
 * RecyclerView afterwards, so scrolling itself is unchanged.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.LogUtils;

public class ScrollListenerRecyclerView extends RecyclerView {

    /**
     * A value of 0 means no move has been seen since the last ACTION_UP or ACTION_CANCEL. A real touch at y = 0
     * looks the same.
     */
    private int lastY = 0;
    private OnShowHideListener listener;
    /**
     * Bottom reports need more items than this, so a list of two or fewer items never triggers
     * onScrollToBottom.
     */
    private int minItemCount = 2;

    public ScrollListenerRecyclerView(Context context) {
        super(context);
    }

    public ScrollListenerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int currentY = (int) e.getY();
        // getItemCount is read on every event; without an adapter the list counts as empty.
        int listSize = getAdapter() != null ? getAdapter().getItemCount() : 0;
        LogUtils.debug("listSize" + listSize);
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) false means the list is at its top. There, a finger
                // moving down (y growing) reports onScrollToTop.
                if(!canScrollVertically(-1)) {
                    if (lastY != 0 && lastY < currentY) {
                        if (listener != null) {
                            listener.onScrollToTop();
                        }
                    }
                } else if(!canScrollVertically(1)) {
                    LogUtils.debug("onScrolledToBottom");
                    if (lastY != 0 && lastY > currentY && listSize > minItemCount) {
                        if (listener != null) {
                            listener.onScrollToBottom();
                        }
                    }
                } else {
                    // Between top and bottom only upward moves report. Example: lastY 400 and
                    // currentY 350 with 5 items gives 400 > 350 and 5 > 2, so onScrollToBottom
                    // fires.
                    if(lastY > currentY && listSize > minItemCount) {
                        if (listener != null) {
                            listener.onScrollToBottom();
                        }
                    }
                }
                // Stored on every move, including moves that report nothing.
                lastY = currentY;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setShowHideListener(OnShowHideListener listener){
        this.listener = listener;
    }

    public interface OnShowHideListener {
        void onScrollToTop();
        void onScrollToBottom();
    }
}
