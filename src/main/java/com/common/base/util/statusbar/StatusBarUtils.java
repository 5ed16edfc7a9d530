/*
 * Lets a window's content draw under the status bar and keeps a chosen view clear of it, either by
 * padding a title view or by sizing a placeholder view. setTransparent is the shared first step of
 * both paths: it adds layout flags to the decor view and sets the bar color. setTranslucentView
 * pads each view only once, marking it with a tag keyed by its own id, or in a weak set when it
 * has no id. applyStatusBar instead gives a placeholder the bar's height or hides it. Most other
 * public methods forward to one of these with fixed arguments.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lets a screen draw under a transparent status bar and keeps its top clear of it: either a title
 * view gets the bar's height as extra top padding, or a placeholder view takes the bar's height.
 */
public class StatusBarUtils {

    /**
     * Padded views that have no id to tag by; the keys are weak, so a view that is gone drops out
     * by garbage collection without ever being removed.
     */
    private static final Set<View> PADDED_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static int getStatusBarHeight(Activity activity) {
        // The platform's own dimen looked up by name; a lookup that fails returns 0, and the
        // result is then 0, so padding adds only the extra dp.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar becomes transparent (or color, when given) and the content goes under it.
     */
    public static void setTransparent(Activity activity, Integer color) {
        Window window = activity.getWindow();
        // The flags are ORed into the current ones so flags set elsewhere are kept;
        // LAYOUT_FULLSCREEN puts the content under the bar and LAYOUT_STABLE keeps the insets from
        // changing.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A null color gives a fully clear bar.
        window.setStatusBarColor(color == null ? Color.TRANSPARENT : color);
    }

    /**
     * Transparent status bar; view (a title bar) is pushed below it by top padding, plus extraDp.
     * Padding is added once however often this runs.
     */
    public static void setTranslucentView(Activity activity, View view, Integer color, int extraDp) {
        // The window is styled on every call, even when the view is null or was padded before.
        setTransparent(activity, color);
        // A view counts as padded if its id-keyed tag is TRUE or it sits in the weak set; both
        // marks are set at the end of this method.
        if (view == null || Boolean.TRUE.equals(view.getTag(view.getId())) || PADDED_VIEWS.contains(view)) {
            return;
        }
        // dp to pixels by display density, truncated: 8 dp at density 3 gives 24 px.
        int extra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, extraDp, activity.getResources().getDisplayMetrics());
        // Bar height plus extra, e.g. 72 + 24 = 96 px.
        int top = getStatusBarHeight(activity) + extra;
        // The offset is added to the existing top padding, not put in its place, which is why a
        // second call must be stopped.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows with the padding, e.g. 168 px becomes 264 px; MATCH_PARENT and
        // WRAP_CONTENT are negative and 0 is skipped, so those heights are left alone.
        if (params != null && params.height > 0) {
            params.height += top;
            view.setLayoutParams(params);
        }
        // setTag with an int key needs a resource id, so the view's own id serves as the key and
        // views without one fall back to the set.
        if (view.getId() != View.NO_ID) {
            view.setTag(view.getId(), Boolean.TRUE);
        } else {
            PADDED_VIEWS.add(view);
        }
    }

    /**
     * Transparent status bar; statusView is a placeholder that takes the bar's height, or is
     * hidden when hide is set. translucentNavigation also lets the content under the navigation
     * bar.
     */
    public static void applyStatusBar(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        // Always a clear bar here, with no color.
        setTransparent(activity, null);
        if (translucentNavigation) {
            // Only the navigation bar's color changes; no extra layout flag is added for it.
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        if (statusView == null) {
            return;
        }
        // GONE so the placeholder takes no space; it returns before any height is set.
        if (hide) {
            statusView.setVisibility(View.GONE);
            return;
        }
        // The height is set, not added, so repeated calls give the same result; a view without
        // layout params keeps its height but is still shown.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            statusView.setLayoutParams(params);
        }
        // Shown again even when an earlier call with hide set made it GONE.
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Window styling only; no view is touched.
     */
    public static void applyStatusBar(Activity activity) {
        setTransparent(activity, null);
    }

    /**
     * This and the methods below are aliases: each passes its arguments straight on, with a null
     * color or 0 dp filled in where the overload lacks them.
     */
    public static void applyImmersive(Activity activity, View view, Integer color) {
        setTranslucentView(activity, view, color, 0);
    }

    public static void fitTitleBar(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void fitTitleBar(Activity activity, View view, Integer color) {
        setTranslucentView(activity, view, color, 0);
    }

    public static void fitStatusBar(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void fitStatusBar(Activity activity, View view, Integer color) {
        setTranslucentView(activity, view, color, 0);
    }

    public static void fitStatusBar(Activity activity, View view) {
        setTranslucentView(activity, view, null, 0);
    }

    public static void setStatusBarPadding(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void updateStatusBarOffset(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void applyTopPadding(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void setTitlePadding(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void setTitleBarPadding(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void setPadding(Activity activity, View view, Integer color, int extraDp) {
        setTranslucentView(activity, view, color, extraDp);
    }

    public static void setPaddingForStatusBar(Activity activity, View view, Integer color) {
        setTranslucentView(activity, view, color, 0);
    }

    public static void setTitleBar(Activity activity, View view, Integer color) {
        setTranslucentView(activity, view, color, 0);
    }

    /**
     * These aliases all reach applyStatusBar with their arguments unchanged.
     */
    public static void setupStatusBar(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        applyStatusBar(activity, statusView, hide, translucentNavigation);
    }

    public static void setTransparentStatusBar(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        applyStatusBar(activity, statusView, hide, translucentNavigation);
    }

    public static void setStatusBar(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        applyStatusBar(activity, statusView, hide, translucentNavigation);
    }

    public static void setStatusBarView(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        applyStatusBar(activity, statusView, hide, translucentNavigation);
    }

    public static void applyStatusBarPadding(Activity activity, View statusView, boolean hide, boolean translucentNavigation) {
        applyStatusBar(activity, statusView, hide, translucentNavigation);
    }

    /**
     * Placeholder sized to the bar, never hidden, navigation bar left as it is.
     */
    public static void setImmersive(Activity activity, View statusView) {
        applyStatusBar(activity, statusView, false, false);
    }

    /**
     * Same as setTransparent: a null color makes the bar clear, and the content is still laid out
     * under it.
     */
    public static void setStatusBarColor(Activity activity, Integer color) {
        setTransparent(activity, color);
    }

    /**
     * light: dark icons on a light status bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        // Fully qualified because a library class has the same simple name as the subclass in this
        // package.
        com.galbetra.android.lib.util.StatusBarUtil.setLightMode(activity, light);
    }
}
