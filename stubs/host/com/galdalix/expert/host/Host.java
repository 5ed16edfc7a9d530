package com.galdalix.expert.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the Android system that hosts the app, inside Robolectric: it starts the server
 * stand-in, points the app's base-URL setting at it, launches the manifest's launcher activity,
 * and starts each activity the app asks to start, as the system would.
 */
public class Host {

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static Host last;

    public Host() throws IOException {
        server = StubServer.shared();
        // the setting the production URL strategy reads
        System.setProperty("expert.server", server.url());
        // the setting that points the older screens' requests at it
        System.setProperty(com.mdx.mobile.Frame.SERVER_PROPERTY, server.url() + "old/");
        // the system context that an ActivityGroup's LocalActivityManager launches its children with
        org.robolectric.util.ReflectionHelpers.setField(android.app.ActivityThread.currentActivityThread(),
                "mSystemContext", RuntimeEnvironment.getApplication().getBaseContext());
        // FileProvider keeps each authority's folders from the first application of the process: this test's are its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // as in a new process, no earlier tap counts as the one before this test's first
        com.common.base.util.ClickThrottle.reset();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.common.base.util.FastClickUtil.class, "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // as in a new process, no timer or request of an earlier test's application runs on: RxJava's threads start afresh
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        // as in a new process, no picture of an earlier test's older-side form is still picked
        com.galdalix.expert.widget.picture.Bimp.max = 0;
        com.galdalix.expert.widget.picture.Bimp.drr.clear();
        com.galdalix.expert.widget.picture.Bimp.bmp.clear();
        com.galdalix.expert.widget.picture.Bimp.mPath.clear();
        com.galdalix.expert.F.fileUUIDStr = "";
        // as in a new process, no picture an earlier test loaded is in the image loader's memory
        com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication()).clearMemory();
        // nor the real-name state of an earlier test's older-side user
        com.galdalix.expert.F.isIdentify = 0;
        last = this;
    }

    /** Takes down the windows of the last host's activities (see LastWindows). */
    static void closeLast() {
        if (last == null) {
            return;
        }
        for (ActivityController<? extends Activity> controller : last.stack) {
            View decor = controller.get().getWindow().peekDecorView();
            if (decor != null && decor.getViewRootImpl() != null) {
                try {
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "die",
                            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
                } catch (RuntimeException e) {
                    // a view's own detach code met the ended application: the window is gone all the same
                }
            }
        }
        // the window manager that the next test's application makes afresh
        org.robolectric.shadows.ShadowWindowManagerGlobal.reset();
        last = null;
    }

    /** Starts the activity that the launcher would: the manifest's MAIN/LAUNCHER entry. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, after dropping the finished ones. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Waits as runUntil does while the top screen draws its frames, as a device's screen does: a drawer's or a
     * pager's slide moves on only as frames are drawn, which Robolectric doesn't do by itself.
     */
    public boolean runUntilDrawn(BooleanSupplier condition, long timeoutMs) {
        View root = top().getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        return runUntil(() -> {
            root.draw(frame);
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /**
     * Lets the app run for up to timeoutMs: main-thread tasks, answers from the server, and the
     * activities it asks to start; returns when the condition holds (or at the timeout).
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs until the top activity is of the given type. */
    public <A extends Activity> A runUntilTop(Class<A> type, long timeoutMs) {
        runUntil(() -> type.isInstance(top()), timeoutMs);
        Activity a = top();
        return type.isInstance(a) ? type.cast(a) : null;
    }

    /** The dialog on top of the screen, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Whether a person sees the view: it and every parent shown, of a size, and inside the window
     * once the scrolling parents that hold it have brought it in, as a person scrolls to it.
     */
    public static boolean seen(View v) {
        // Robolectric's WebView has no engine and measures 0x0: a person sees the page in the box it fills
        if (v instanceof android.webkit.WebView && v.getParent() instanceof View && v.isShown()) {
            v = (View) v.getParent();
        }
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            return false;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Taps the view as a person does: only when it is seen, enabled (a person's touch on a disabled one does nothing)
     * and, a text or a button, shows a word or a picture (a hint is a word; one with neither is a blank a person
     * doesn't know to tap).
     */
    public static void tap(View v) {
        // what the last step showed is laid out before a person looks
        shadowOf(Looper.getMainLooper()).idle();
        String name = v == null ? "nothing" : v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (v == null || !seen(v)) {
            throw new AssertionError(name + " is not seen" + (v == null ? "" : " (" + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : ", hidden") + ")"));
        }
        if (!v.isEnabled()) {
            throw new AssertionError(name + " is not enabled");
        }
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && !showsWordOrPicture((TextView) v)) {
            throw new AssertionError(name + " shows no word or picture");
        }
        v.performClick();
    }

    /** Whether a text or a button shows a word, a hint or a picture, so that a person knows to tap it. */
    public static boolean showsWordOrPicture(TextView t) {
        if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) {
            return true;
        }
        for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) {
            if (d != null) {
                return true;
            }
        }
        // a plain colour or shape behind no word is no picture
        android.graphics.drawable.Drawable b = t.getBackground() == null ? null : t.getBackground().getCurrent();
        return b != null && !(b instanceof android.graphics.drawable.ColorDrawable) && !(b instanceof android.graphics.drawable.GradientDrawable);
    }

    /** The texts a person sees: the top activity's, then the showing dialog's. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && seen(v)) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the top activity, and the dialog over it, into a PNG. */
    public void screenshot(String path) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View d = dialog().getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
