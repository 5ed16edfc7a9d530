// Stand-in for the SmartPopupWindow library (com.gavin.com.smartpopupwindow, not served): a PopupWindow that dims its activity and shows beside an anchor.
package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {
    // vertical places for showAtAnchorView
    public static final int CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    // horizontal places for showAtAnchorView (CENTER as above)
    public static final int LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    private final Activity activity;
    private final float alpha;

    private SmartPopupWindow(Builder builder) {
        super(builder.contentView, builder.width, builder.height, true);
        activity = builder.activity;
        alpha = builder.alpha;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchDismiss);
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim(alpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    /** Shows the window at a place beside anchor: vertical one of CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM; horizontal one of CENTER, LEFT, RIGHT, ALIGN_LEFT, ALIGN_RIGHT. */
    public void showAtAnchorView(View anchor, int vertical, int horizontal, int x, int y) {
        View content = getContentView();
        content.measure(spec(getWidth()), spec(getHeight()));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // showAsDropDown places the window's top left at the anchor's bottom left
        switch (vertical) {
            case ABOVE: y -= h + anchor.getHeight(); break;
            case ALIGN_TOP: y -= anchor.getHeight(); break;
            case ALIGN_BOTTOM: y -= h; break;
            case CENTER: y -= anchor.getHeight() / 2 + h / 2; break;
            default: break;
        }
        switch (horizontal) {
            case LEFT: x -= w; break;
            case RIGHT: x += anchor.getWidth(); break;
            case ALIGN_RIGHT: x += anchor.getWidth() - w; break;
            case CENTER: x += anchor.getWidth() / 2 - w / 2; break;
            default: break;
        }
        dim(alpha);
        showAsDropDown(anchor, x, y);
    }

    @Override
    public void dismiss() {
        dim(1f);
        super.dismiss();
    }

    private void dim(float value) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().setAttributes(params);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float alpha = 1f;
        private int animationStyle;
        private boolean outsideTouchDismiss = true;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public static Builder create(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /** The activity's window alpha while the window shows. */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            outsideTouchDismiss = dismiss;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            return new SmartPopupWindow(this);
        }

        public SmartPopupWindow build() {
            return createPopupWindow();
        }
    }
}
