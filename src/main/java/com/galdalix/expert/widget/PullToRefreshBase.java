/*
 * A vertical LinearLayout that wraps one child, made by the subclass during construction, and
 * turns vertical pulls into refresh and load-more requests. onInterceptTouchEvent takes over a
 * move that passes four touch slops, downward with the child at its top or upward with it at its
 * bottom, and onTouchEvent picks the request on release. The refreshing and loading flags block
 * new requests until the owner calls the matching complete method. Subclasses can also call
 * loadMore directly, as the scroll loading does.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a scrolling view: pulled down at its top it asks the listener to refresh, pulled up at
 * its end it asks for more, until the matching ...RefreshComplete call.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    /**
     * Pulling up starts off, while pulling down starts on.
     */
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    /**
     * Starts true; once false, loadMore makes no request until it is set true again.
     */
    private boolean hasMoreData = true;
    private boolean refreshing;
    private boolean loading;
    private CharSequence lastUpdatedLabel;
    private float downY;
    private final int slop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the system touch slop, so that only a clear pull counts and a small wobble
        // during a tap does not.
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        // Called from inside the superclass constructor, before a subclass's own field
        // initialisers have run, so implementations must not rely on their instance fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    /** With no more data, pulling up at the end asks for nothing. */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    public CharSequence getLastUpdatedLabel() {
        return lastUpdatedLabel;
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
    }

    public void onPullUpRefreshComplete() {
        loading = false;
    }

    /** Asks the listener for the next page, as a pull up at the end would. */
    protected void loadMore() {
        // Does nothing during a refresh or a load, without more data, or without a listener.
        // Otherwise it sets loading before calling the listener, so repeated calls make a single
        // request.
        if (!loading && !refreshing && hasMoreData && listener != null) {
            loading = true;
            listener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            // Returns true only for a move, so the child keeps taps and normal scrolls.
            // canScrollVertically(-1) being false means the child is at its top. With a system
            // slop of 8 px the threshold is 32, so a 40 px pull down at the top is taken.
            return dy > slop && pullRefreshEnabled && !refreshableView.canScrollVertically(-1)
                    || dy < -slop && pullLoadEnabled && !refreshableView.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is acted on; dy is measured from the press recorded in
        // onInterceptTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // A pull down is refused while a load is running, just as loadMore refuses while a
            // refresh is running.
            if (dy > slop && pullRefreshEnabled && !refreshing && !loading && listener != null) {
                refreshing = true;
                listener.onPullDownToRefresh(this);
            } else if (dy < -slop && pullLoadEnabled) {
                loadMore();
            }
        }
        // Claims every event that reaches it, so the rest of a taken-over gesture, up to the
        // release, is delivered here.
        return true;
    }
}
