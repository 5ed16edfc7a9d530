/*
 * Reports taps without taking them over. On each finger-up it finds the clicked view under the raw
 * screen point and builds that view's name, path and size. It then calls the listener and still
 * hands the event to the normal dispatch.
 */
package com.galdalix.expert.statistics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content and tells its listener which clickable view a tap ended on:
 * the view's id name, its path of class names and indexes from this layout, and its size.
 */
public class ProxyFrameLayout extends FrameLayout {

    public interface ViewClickListener {
        void onViewClicked(Activity activity, String tagName, String xPath, String width, String height);
    }

    private ViewClickListener listener;

    public ProxyFrameLayout(Context context) {
        super(context);
    }

    public void setViewOnClick(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the lifting of a finger counts as a tap, and only when a listener is set and the
        // layout sits in an activity.
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && getContext() instanceof Activity) {
            StringBuilder path = new StringBuilder();
            View target = findClickable(this, (int) ev.getRawX(), (int) ev.getRawY(), path);
            if (target != null) {
                // A view with an id is named by its resource entry name; any other view is named
                // by its simple class name.
                String tagName = target.getId() != View.NO_ID && target.getResources() != null
                        ? getIdName(target) : target.getClass().getSimpleName();
                listener.onViewClicked((Activity) getContext(), tagName, path.toString(),
                        target.getWidth() + "", target.getHeight() + "");
            }
        }
        // The event always goes on to the children, so the tracking never changes what the tap
        // does.
        return super.dispatchTouchEvent(ev);
    }

    private static String getIdName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    /**
     * The deepest visible clickable view under the point; path gets "/Class[index]" for each step.
     */
    private static View findClickable(ViewGroup group, int x, int y, StringBuilder path) {
        Rect rect = new Rect();
        // Children are checked from last to first, because later children are drawn on top.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || !child.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
                continue;
            }
            int length = path.length();
            path.append('/').append(child.getClass().getSimpleName()).append('[').append(i).append(']');
            // Descending first lets the deepest clickable view win over a clickable parent. A tap
            // on a clickable button inside a clickable layout gives a path like
            // /LinearLayout[0]/Button[1].
            View found = child instanceof ViewGroup ? findClickable((ViewGroup) child, x, y, path) : null;
            if (found != null) {
                return found;
            }
            if (child.isClickable()) {
                return child;
            }
            // A branch without a clickable view drops its part of the path before the next sibling
            // is tried.
            path.setLength(length);
        }
        return null;
    }
}
