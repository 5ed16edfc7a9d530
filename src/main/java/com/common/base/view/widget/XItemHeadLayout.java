/*
 * Builds a title bar entirely in code: a vertical LinearLayout that holds a 48 dp RelativeLayout
 * bar and, below it, a 36 dp "no network" strip that stays hidden until asked for. The bar has the
 * back icon at the start, a single-line centered title, and a FrameLayout slot at the end. The
 * slot holds a text view and an icon view, and the setters show at most one of them, or a caller's
 * own view in their place. Many public methods are other names for a few setters, and every style
 * method ends in applyDefaultStyle.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;

import callback.FunctionType;

/**
 * A screen's title bar: a back button on the left, the title in the middle and an optional
 * action (text, icon or any view) on the right, with a "no network" strip below it. The views are
 * built here, so layouts only place the bar.
 */
public class XItemHeadLayout extends LinearLayout {
    private final RelativeLayout barLayout;
    private final ImageView backView;
    private final TextView titleView;
    private final FrameLayout rightLayout;
    private final TextView rightText;
    private final ImageView rightIcon;
    private final TextView noNetworkView;

    public XItemHeadLayout(Context context) {
        this(context, null);
    }

    public XItemHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One value, 48 dp, sets the bar's height and the square size of the back and right icons.
        int height = dp(48);
        barLayout = new RelativeLayout(context);
        barLayout.setId(R.id.bar);
        addView(barLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        // A platform drawable stands as the back icon until setLeftClick or setLeftBackIcon
        // replaces it.
        backView.setImageResource(android.R.drawable.ic_media_previous);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(height, height);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        barLayout.addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // The title is centered on the bar itself, whatever the widths of the back and right
        // views.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        barLayout.addView(titleView, titleParams);

        rightLayout = new FrameLayout(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(12), 0, dp(12), 0);
        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightLayout.addView(rightText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        rightLayout.addView(rightIcon, new FrameLayout.LayoutParams(height, height));
        // Both right views start hidden, and the right-side setters below show one at a time.
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        barLayout.addView(rightLayout, rightParams);

        noNetworkView = new TextView(context);
        noNetworkView.setGravity(Gravity.CENTER);
        noNetworkView.setText("网络不可用，点击重试");
        noNetworkView.setBackgroundColor(Color.parseColor("#FFF3E0"));
        noNetworkView.setTextColor(Color.parseColor("#E65100"));
        noNetworkView.setVisibility(GONE);
        addView(noNetworkView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        // Styling runs last, once every view it colors has been created.
        applyDefaultStyle();
    }

    /**
     * Truncates to whole pixels: dp(36) at density 2.625 gives 94.5, stored as 94.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * The back button: iconRes 0 keeps the current icon.
     */
    public void setLeftClick(int iconRes, View.OnClickListener listener) {
        if (iconRes != 0) {
            backView.setImageResource(iconRes);
        }
        // This also shows the button again after setBackVisible(false) hid it.
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }

    public void setBackClick(int iconRes, View.OnClickListener listener) {
        setLeftClick(iconRes, listener);
    }

    public void setBackVisible(boolean visible) {
        // INVISIBLE keeps the button's 48 dp space reserved at the start of the bar.
        backView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows or hides the back button; a click on it runs callback.
     */
    public void setBackButton(boolean visible, FunctionType callback) {
        setBackVisible(visible);
        // A null callback removes any click listener set earlier, including one set by
        // setLeftClick.
        backView.setOnClickListener(callback == null ? null : v -> callback.call());
    }

    public void setLeftBackIcon(int iconRes) {
        backView.setImageResource(iconRes);
    }

    /**
     * A text action on the right; empty text hides it.
     */
    public void setRightText(String text, View.OnClickListener listener) {
        // The standard views are put back first, in case setRightLayout replaced them.
        restoreRightViews();
        rightIcon.setVisibility(GONE);
        rightText.setText(text);
        // Null or empty text hides only the text view; the right slot itself is still made
        // visible.
        rightText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        rightText.setOnClickListener(listener);
        rightLayout.setVisibility(VISIBLE);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setRightText(text, listener);
    }

    public void setRightAction(String text, View.OnClickListener listener) {
        setRightText(text, listener);
    }

    public void setRightIcon(int iconRes, View.OnClickListener listener) {
        restoreRightViews();
        rightText.setVisibility(GONE);
        rightIcon.setImageResource(iconRes);
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setOnClickListener(listener);
        rightLayout.setVisibility(VISIBLE);
    }

    /**
     * Replaces the right action with view.
     */
    public void setRightLayout(View view) {
        // This also removes the standard text and icon views. The next setRightText or
        // setRightIcon puts them back and drops this view.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
        rightLayout.setVisibility(VISIBLE);
    }

    private void restoreRightViews() {
        // rightText has no parent only after setRightLayout removed it. In that case the custom
        // view is dropped and the text and icon views are added back in their original order.
        if (rightText.getParent() == null) {
            rightLayout.removeAllViews();
            rightLayout.addView(rightText);
            rightLayout.addView(rightIcon);
        }
    }

    public void setRightLayoutShow(boolean show) {
        // Hides the whole slot, whatever it holds; setRightText, setRightIcon and setRightLayout
        // all show it again.
        rightLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideRightLayout() {
        setRightLayoutShow(false);
    }

    public void showRightView() {
        setRightLayoutShow(true);
    }

    public void setRightClickabled(boolean clickable) {
        // Disables clicks on both right views but dims only the text: with false, its alpha is
        // 0.4.
        rightText.setEnabled(clickable);
        rightIcon.setEnabled(clickable);
        rightText.setAlpha(clickable ? 1f : 0.4f);
    }

    public void setWhiteRightClickEnable(boolean enable) {
        setRightClickabled(enable);
    }

    public void setRlBackgroundColor(int color) {
        // Colors only the 48 dp bar, not the no-network strip below it.
        barLayout.setBackgroundColor(color);
    }

    public void setRlBackground(int colorRes) {
        barLayout.setBackgroundResource(colorRes);
    }

    /**
     * Dark text on a white bar.
     */
    public void applyDefaultStyle() {
        barLayout.setBackgroundColor(Color.WHITE);
        titleView.setTextColor(Color.parseColor("#222222"));
        rightText.setTextColor(Color.parseColor("#222222"));
        // The tint is a color filter on the ImageView, so an icon set later through setLeftClick
        // is also drawn in #222222.
        backView.setColorFilter(Color.parseColor("#222222"));
    }

    public void applyHeadStyle() {
        applyDefaultStyle();
    }

    public void setLightStyle() {
        applyDefaultStyle();
    }

    /**
     * The white bar that a white theme asks for (BaseSearchFragment pairs it with dark status-bar
     * icons): dark text and icons on white.
     */
    public void applyWhiteStyle() {
        applyDefaultStyle();
    }

    public void setWhiteStyle() {
        applyWhiteStyle();
    }

    public void setNoNetworkVisible(boolean visible) {
        // GONE takes the strip out of the layout, so the view is then only as tall as the bar.
        noNetworkView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNoNetworkClick(View.OnClickListener listener) {
        noNetworkView.setOnClickListener(listener);
    }
}
