/*
 * Applies or removes a bottom margin on the activity's web view when the keyboard state changes;
 * it runs as a delayed task posted by adjustBottomMargin. The activity's shared marginApplied flag
 * holds the last applied state, so a run with the same state does nothing. For example, two runs
 * in a row with the keyboard shown set the margin only once, and a later hidden run resets it to
 * 0.
 */
package com.common.base.base.base;

import android.view.ViewGroup;

import com.galbetra.android.lib.util.LogUtils;

class BottomMarginUpdater implements Runnable {
    final BaseWebViewActivity activity;
    final boolean visible;
    final int margin;

    BottomMarginUpdater(BaseWebViewActivity activity, boolean visible, int margin) {
        this.activity = activity;
        this.visible = visible;
        this.margin = margin;
    }

    @Override
    public void run() {
        if (activity.marginApplied == visible) {
            return;
        }
        activity.marginApplied = visible;
        // The screen position is read only for the debug log.
        int[] location = new int[2];
        BaseWebViewActivity.getWebView(activity).getLocationOnScreen(location);
        LogUtils.debug("mDZJWebWithTitleView==" + location[1]);
        int bottomMargin = activity.marginApplied ? margin : 0;
        LogUtils.debug("mDZJWebWithTitleView=bottomMargin=" + bottomMargin);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) BaseWebViewActivity.getWebView(activity).getLayoutParams();
        params.bottomMargin = visible ? bottomMargin : 0;
        BaseWebViewActivity.getWebView(activity).setLayoutParams(params);
    }
}
