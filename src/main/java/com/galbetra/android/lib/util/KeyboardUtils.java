/*
 * Keyboard visibility is inferred rather than queried: watch hangs a global layout listener on a
 * view's tree and compares the root view's height with the bottom of the window's visible frame.
 * Every observe and register method and each KeyboardListenerBuilder setter funnels into watch,
 * adapting its (visible, height) report to one listener interface. Hiding and showing go through
 * InputMethodManager, with the hide variants ending in hideSoftInput(View, Context). watch keeps
 * no handle to the listener it adds, so each registration lasts as long as that view tree and
 * repeated calls stack up.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Shows and hides the soft keyboard, and tells listeners when it opens or closes.
 */
public class KeyboardUtils {

    /** Told when the keyboard opens or closes; an implementation overrides the method it uses. */
    public interface KeyboardStateCallback {
        /**
         * setCallback calls all three on every change, in this order; since the defaults are
         * empty, overriding one is enough, and overriding two runs both.
         */
        default void onKeyboardStateChanged(boolean visible) {
        }

        default void onKeyboardChanged(boolean visible) {
        }

        default void onStateChanged(boolean visible) {
        }
    }

    /** Told the keyboard height when it opens or closes; an implementation overrides the pair it uses. */
    public interface OnKeyboardChangeListener {
        /**
         * observeKeyboard calls onShow then onKeyboardShow on opening, and onHide then
         * onKeyboardHide on closing, where the height is always 0.
         */
        default void onShow(int height) {
        }

        default void onHide(int height) {
        }

        default void onKeyboardShow(int height) {
        }

        default void onKeyboardHide(int height) {
        }
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputShown();

        void onSoftInputHidden();
    }

    public interface OnKeyboardToggleListener {
        void onToggle(boolean visible);
    }

    /**
     * keyboardHeight is the pixel height while visible and 0 when hidden.
     */
    public interface OnKeyboardMarginListener {
        void onChanged(boolean visible, int keyboardHeight);
    }

    /** Watches the window of one view and reports the keyboard's changes to one callback. */
    public static class KeyboardListenerBuilder {
        /**
         * Must be set through one of the bind methods before a setter, since watch dereferences it
         * at once.
         */
        private View view;

        public KeyboardListenerBuilder bindView(View view) {
            this.view = view;
            return this;
        }

        public KeyboardListenerBuilder attach(View view) {
            return bindView(view);
        }

        public KeyboardListenerBuilder attachView(View view) {
            return bindView(view);
        }

        public KeyboardListenerBuilder bindTo(View view) {
            return bindView(view);
        }

        public KeyboardListenerBuilder setRootView(View view) {
            return bindView(view);
        }

        public KeyboardListenerBuilder setView(View view) {
            return bindView(view);
        }

        /**
         * Each call registers a further watcher, so calling it twice reports every change twice.
         */
        public void setCallback(KeyboardStateCallback callback) {
            watch(view, (visible, height) -> {
                callback.onKeyboardStateChanged(visible);
                callback.onKeyboardChanged(visible);
                callback.onStateChanged(visible);
            });
        }

        public void setStateCallback(KeyboardStateCallback callback) {
            setCallback(callback);
        }

        public void setListener(KeyboardStateCallback callback) {
            setCallback(callback);
        }

        /**
         * KeyboardStateCallback has no abstract method and so is not a functional interface; a
         * lambda passed here therefore resolves to this overload.
         */
        public void setListener(OnKeyboardToggleListener listener) {
            watch(view, (visible, height) -> listener.onToggle(visible));
        }
    }

    /** Calls the listener each time the keyboard over the view's window opens or closes. */
    private static void watch(View view, OnKeyboardMarginListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is closed at registration produces no first report.
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                view.getWindowVisibleDisplayFrame(frame);
                int rootHeight = view.getRootView().getHeight();
                // The part of the root view below the visible frame; this includes any navigation
                // bar, not only the keyboard.
                int keyboardHeight = rootHeight - frame.bottom;
                // The 15% threshold keeps bars from counting as a keyboard: with a root of 2000
                // px, a 130 px navigation bar stays under 300 and reads as hidden, while
                // frame.bottom 1150 leaves 850 and reads as visible.
                boolean nowVisible = keyboardHeight > rootHeight * 0.15f;
                // Only transitions are reported; a height change while the keyboard stays open, or
                // a layout with no change, is silent.
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onChanged(nowVisible, nowVisible ? keyboardHeight : 0);
                }
            }
        });
    }

    public static void observeKeyboard(OnKeyboardMarginListener listener, View view, Activity activity) {
        // activity is only read when view is null, so it may be null whenever a view is given.
        watch(view != null ? view : activity.getWindow().getDecorView(), listener);
    }

    public static void observeKeyboard(Activity activity, OnKeyboardChangeListener listener) {
        watch(activity.getWindow().getDecorView(), (visible, height) -> {
            if (visible) {
                listener.onShow(height);
                listener.onKeyboardShow(height);
            } else {
                listener.onHide(height);
                listener.onKeyboardHide(height);
            }
        });
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        watch(activity.getWindow().getDecorView(), (visible, height) -> {
            if (visible) {
                listener.onSoftInputShown();
            } else {
                listener.onSoftInputHidden();
            }
        });
    }

    public static void observe(Activity activity, OnKeyboardChangeListener listener) {
        observeKeyboard(activity, listener);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The window token identifies which window's keyboard to close; any view attached to that
     * window works.
     */
    public static void hideSoftInput(View view, Context context) {
        if (view != null && context != null) {
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, as it shares the activity window's
        // token.
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            hideSoftInput(view, view.getContext());
        }
    }

    public static void hideKeyboard(View view, Context context) {
        hideSoftInput(view, context);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(Fragment fragment) {
        if (fragment != null) {
            // getActivity() is null for a detached fragment, which hideSoftInput(Activity) then
            // ignores.
            hideSoftInput(fragment.getActivity());
        }
    }

    public static void hideKeyboard(Fragment fragment) {
        hideSoftInput(fragment);
    }

    public static void hideSoftInputFromView(View view, Context context) {
        hideSoftInput(view, context);
    }

    public static void hideFrom(View view, Context context) {
        hideSoftInput(view, context);
    }

    public static void hide(Activity activity) {
        hideSoftInput(activity);
    }

    public static void closeKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** The edit text keeps focus and cursor but no longer opens the keyboard. */
    public static void disableSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Focusable in touch mode lets requestFocus succeed while the user is touching the screen,
     * which showSoftInput needs before it asks for the keyboard.
     */
    public static void focus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void showSoftInput(View view, Context context) {
        focus(view);
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view, Context context) {
        showSoftInput(view, context);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view, view.getContext());
    }

    public static void show(View view, Context context) {
        showSoftInput(view, context);
    }
}
