package com.galdalix.expert.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.common.base.init.AppConfigStore;
import com.common.base.util.ClickThrottle;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.login.view.LoginWebActivity;
import com.galdalix.expert.peoplecenter.People;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the agreement, the guide, each tab of the main page
 * signed out and signed in, the sign-in page, and each screen, dialog or popup that one touch on a tab opens. On each,
 * every control and text shown is of a size, inside the screen once its scrolling parents bring it in, not in the
 * colour of its background, a tapped picture or text shows its picture or word, and each control a tab shows takes a
 * touch; each screen is drawn to target/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    private final List<String> faults = new ArrayList<>();
    private int drawn;

    @Test
    public void everyControlWithinTwoTouchesOfTheStartIsSeenAndTakesATouch() throws Exception {
        AppConfigStore.getInstance().setPrivacyAgreementV2(false);
        AppConfigStore.getInstance().logout();
        Host host = new Host();
        host.launch();
        host.runUntil(() -> Host.dialog() != null, 5000);
        look(host, "agreement");
        Host.tap(Host.dialog().findViewById(R.id.btn_btn1));
        look(host, "agreement-terms");
        Host.tap(Host.dialog().findViewById(R.id.tv_btn_two_agree));
        FlashAct guide = host.runUntilTop(FlashAct.class, 5000);
        look(host, "guide");
        Host.tap(guide.findViewById(R.id.iv_image));
        MainActivity main = host.runUntilTop(MainActivity.class, 5000);
        assertNotNull(main);
        walkTabs(host, main, "signed-out", false);
        // the Me tab's tip opens the sign-in page
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        Host.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        host.runUntilDrawn(() -> false, 500);
        People.tap(host, "去登录");
        assertNotNull(host.runUntilTop(LoginWebActivity.class, 5000));
        look(host, "sign-in");
        back(host, main);

        People.signIn(host);
        walkTabs(host, (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "signed-in", true);
        assertEquals("", String.join("\n", faults));
    }

    /** Touches each tab, looks at it and, when asked, touches each control it shows and looks at what that opens. */
    private void walkTabs(Host host, MainActivity main, String who, boolean further) throws IOException {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        host.runUntil(() -> tabs.getTabCount() > 0, 10000);
        host.runUntil(() -> false, 1500);
        closePopups(host);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Host.tap(tabs.getTabAt(i).view);
            host.runUntilDrawn(() -> false, 1500);
            String tab = who + "-tab" + i;
            look(host, tab);
            if (!further) {
                continue;
            }
            for (View control : shown(main.getWindow().getDecorView())) {
                if (!control.hasOnClickListeners() || !control.isEnabled() || inside(control, tabs) || turnedAway(control)) {
                    continue;
                }
                // what the look at the tab found at fault stays there; a person touches the others
                if (fault(control) != null) {
                    continue;
                }
                ClickThrottle.reset();
                control.performClick();
                host.runUntilDrawn(() -> false, 500);
                if (host.top() != main || Host.dialog() != null || popup() != null) {
                    look(host, tab + "-" + (control.getId() == View.NO_ID ? control.getClass().getSimpleName() : control.getResources().getResourceEntryName(control.getId())));
                }
                back(host, main);
                tabs.getTabAt(i).select();
                host.runUntilDrawn(() -> false, 300);
            }
        }
    }

    /** Checks every control and text that the top screen, its dialog and its popup show, and draws the screen. */
    private void look(Host host, String screen) throws IOException {
        host.runUntilDrawn(() -> false, 300);
        List<View> roots = new ArrayList<>();
        roots.add(host.top().getWindow().getDecorView());
        if (Host.dialog() != null) {
            roots.add(Host.dialog().getWindow().getDecorView());
        }
        if (popup() != null) {
            roots.add(popup().getContentView().getRootView());
        }
        for (View root : roots) {
            for (View v : shown(root)) {
                String fault = fault(v);
                if (fault != null) {
                    faults.add(screen + " (" + host.top().getClass().getSimpleName() + "): " + name(v) + " " + fault);
                }
            }
        }
        host.screenshot("target/walk-" + drawn++ + "-" + screen + ".png");
    }

    private static String fault(View v) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return "is " + v.getWidth() + "x" + v.getHeight() + " px";
        }
        if (!seenOnceScrolledTo(v)) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return "is off the screen at " + at[0] + "," + at[1];
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) {
            return "shows no picture";
        }
        if (v instanceof TextView && !(v instanceof EditText) && !Host.showsWordOrPicture((TextView) v)) {
            return "shows no word";
        }
        Integer behind = background(v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && behind != null && ((TextView) v).getCurrentTextColor() == behind) {
            return "is in the colour of its background";
        }
        return null;
    }

    /**
     * Whether a person sees the view once they scroll to it: its scrolling parents bring it in (Host.seen), and a
     * collapsing head opens for what stands in it and folds away for what stands in the list under it.
     */
    private static boolean seenOnceScrolledTo(View v) {
        if (Host.seen(v)) {
            return true;
        }
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof CoordinatorLayout) {
                CoordinatorLayout c = (CoordinatorLayout) p.getParent();
                for (int i = 0; i < c.getChildCount(); i++) {
                    if (c.getChildAt(i) instanceof AppBarLayout) {
                        ((AppBarLayout) c.getChildAt(i)).setExpanded(p instanceof AppBarLayout, false);
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return Host.seen(v);
            }
        }
        return false;
    }

    /** The plain colour that the view or its parent draws behind it, or null when that is a picture or unknown. */
    private static Integer background(View v) {
        Drawable behind = v.getBackground() != null || !(v.getParent() instanceof View) ? v.getBackground() : ((View) v.getParent()).getBackground();
        return behind instanceof ColorDrawable ? ((ColorDrawable) behind).getColor() : null;
    }

    /**
     * The controls (views that take a touch) and the texts that a screen shows, on the pages of its pagers that show
     * and outside a pull-to-refresh's header and footer, which stand outside the box until pulled.
     */
    private static List<View> shown(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || v instanceof RefreshComponent || turnedAway(v)) {
            return;
        }
        if (v.hasOnClickListeners() || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Whether the view is a pager's page that the pager doesn't show now. */
    private static boolean turnedAway(View v) {
        return v.getParent() instanceof androidx.viewpager.widget.ViewPager && v.getLeft() != ((View) v.getParent()).getScrollX()
                || v.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                && ((View) v.getParent()).getParent() instanceof androidx.viewpager2.widget.ViewPager2 && v.getLeft() != 0;
    }

    private static boolean inside(View v, View parent) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** The view's id, or its class in its parent's, and its text. */
    private static String name(View v) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        return (v.getId() == View.NO_ID ? v.getClass().getSimpleName() + (v.getParent() instanceof View ? " in " + name((View) v.getParent()) : "")
                : v.getResources().getResourceEntryName(v.getId())) + text;
    }

    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Back to the main page, as the back key closes popups, dialogs and the screens opened over it. */
    private static void back(Host host, Activity main) {
        for (int i = 0; i < 5 && (host.top() != main || Host.dialog() != null || popup() != null); i++) {
            closePopups(host);
            if (host.top() != main) {
                host.top().finish();
            }
            host.runUntil(() -> false, 100);
        }
    }

    private static void closePopups(Host host) {
        for (int i = 0; i < 5 && (Host.dialog() != null || popup() != null); i++) {
            if (Host.dialog() != null) {
                Host.dialog().dismiss();
            } else {
                popup().dismiss();
            }
            host.runUntil(() -> false, 100);
        }
    }
}
