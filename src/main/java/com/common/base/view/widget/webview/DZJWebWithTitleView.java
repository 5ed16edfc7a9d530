/*
 * Adds an XItemHeadLayout title bar above the web content. It is inserted at index 0, so it sits
 * over the parent's content layout. The page's title appears through onPageTitle until
 * setTitleText fixes a non-blank title. Right-side buttons go into one horizontal LinearLayout
 * held by the head layout. Several setters are overridden only to return this subclass, so chains
 * can go on with its own methods.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.util.ImageLoader;
import com.common.base.view.widget.XItemHeadLayout;

/**
 * A web page under a title bar: the bar shows the page's title (until setTitleText fixes one),
 * a back button and the buttons a page asks for on the right.
 */
public class DZJWebWithTitleView extends DZJWebNoTitleView {
    private final XItemHeadLayout headLayout;
    private final LinearLayout rightButtons;
    private String fixedTitle;
    private boolean login;

    public DZJWebWithTitleView(Context context) {
        this(context, null);
    }

    public DZJWebWithTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headLayout = new XItemHeadLayout(context);
        addView(headLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightButtons = new LinearLayout(context);
        rightButtons.setOrientation(HORIZONTAL);
        rightButtons.setGravity(Gravity.CENTER_VERTICAL);
        headLayout.setRightLayout(rightButtons);
    }

    public DZJWebWithTitleView setTitleText(String title) {
        // Blank or null text clears the fixed title so later page titles show again: " " is shown
        // now but replaced by the next page title.
        fixedTitle = title == null || title.trim().isEmpty() ? null : title;
        headLayout.setTitle(title);
        return this;
    }

    public DZJWebWithTitleView setBackClickListener(View.OnClickListener listener) {
        headLayout.setLeftClick(0, listener);
        return this;
    }

    public DZJWebWithTitleView setTitleBarEnabled(boolean enabled) {
        setHeadLayoutShow(enabled);
        return this;
    }

    /**
     * Marks the login page, whose title bar has no buttons of the page's own.
     */
    public DZJWebWithTitleView setLogin(boolean login) {
        this.login = login;
        return this;
    }

    /**
     * light: a white bar with dark text; otherwise white text.
     */
    public DZJWebWithTitleView setLightStatusBar(boolean light) {
        if (light) {
            headLayout.applyDefaultStyle();
        } else {
            headLayout.applyWhiteStyle();
        }
        return this;
    }

    @Override
    public DZJWebWithTitleView setReleaseOnDestroy(boolean releaseOnDestroy) {
        super.setReleaseOnDestroy(releaseOnDestroy);
        return this;
    }

    @Override
    public DZJWebWithTitleView setCachePath(String cachePath) {
        super.setCachePath(cachePath);
        return this;
    }

    @Override
    public DZJWebWithTitleView setWebViewCallback(WebViewCallback callback) {
        super.setWebViewCallback(callback);
        return this;
    }

    @Override
    public DZJWebWithTitleView initWebView() {
        // Returns this subclass, unlike build, so chaining can go on with the title methods.
        build();
        return this;
    }

    @Override
    protected void onPageTitle(String title) {
        if (fixedTitle == null && title != null && !title.startsWith("http")) {
            headLayout.setTitle(title);
        }
    }

    public void setBackVisible(boolean visible) {
        headLayout.setBackVisible(visible);
    }

    public void setHeadLayoutShow(boolean show) {
        headLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setHeadLayoutBgColor(int color) {
        headLayout.setRlBackgroundColor(color);
    }

    public void resetHeadLayout() {
        // Clears the page buttons and restores the default style and a visible bar.
        removeRightButtons();
        headLayout.applyDefaultStyle();
        setHeadLayoutShow(true);
    }

    private void addRightButton(View button, View.OnClickListener listener) {
        // On the login page each button is dropped before it is wired or added.
        if (login) {
            return;
        }
        button.setOnClickListener(listener);
        // 8dp on each side, which is 24px at density 3.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        rightButtons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Adding any button also shows the right layout, even if setRightLayoutShow(false) had
        // hidden it.
        headLayout.setRightLayoutShow(true);
    }

    public void addImageButton(Integer iconRes, View.OnClickListener listener) {
        ImageView image = new ImageView(getContext());
        if (iconRes != null) {
            image.setImageResource(iconRes);
        }
        addRightButton(image, listener);
    }

    public void addTextButton(String text, View.OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        addRightButton(textView, listener);
    }

    /**
     * An icon (from iconUrl, or defaultIconId while none) with text under it.
     */
    public void addTextIconButton(String text, View.OnClickListener listener, int defaultIconId, String iconUrl) {
        LinearLayout button = new LinearLayout(getContext());
        button.setOrientation(VERTICAL);
        button.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // A non-empty URL loads through ImageLoader with defaultIconId as its fallback; with no
        // URL, an id of 0 leaves the icon empty.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            ImageLoader.loadImageWithDefault(getContext(), iconUrl, icon, defaultIconId);
        } else if (defaultIconId != 0) {
            icon.setImageResource(defaultIconId);
        }
        button.addView(icon);
        TextView label = new TextView(getContext());
        label.setText(text);
        // 10sp text under the icon.
        label.setTextSize(10);
        button.addView(label);
        addRightButton(button, listener);
    }

    /**
     * The icon button, with its text only when showText is set.
     */
    public void addConditionalButton(boolean showText, String text, View.OnClickListener listener, int defaultIconId, String iconUrl) {
        // With showText false the label is still added, with null text.
        addTextIconButton(showText ? text : null, listener, defaultIconId, iconUrl);
    }

    public void setRightLayout(View view) {
        // Replaces every page button with the given view and, unlike addRightButton, also works on
        // the login page.
        removeRightButtons();
        rightButtons.addView(view);
        headLayout.setRightLayoutShow(true);
    }

    public void removeRightButtons() {
        // Only the children are removed; the right layout's visibility stays as it was.
        rightButtons.removeAllViews();
    }

    public void setRightLayoutShow(boolean show) {
        headLayout.setRightLayoutShow(show);
    }
}
